/*
 * Binds one profile card's views to a WowProfileViewModel through the Android data binding
 * library. Setting the view model, or a change it reports, sets a bit in a shared dirty-flag word
 * under a lock and asks for a rebind. executeBindings later takes and clears those bits. If either
 * bit is set, it re-reads every view-model property and pushes the values into the avatar, badge,
 * name, age-location and photo views. With no view model, both images are hidden, the age is 0 and
 * the string inputs are null.
 */
package com.zentafen.matchlocal.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zentafen.matchlocal.flows.resubwow.WowProfileViewModel;
import com.matchlatam.femmeapp.R;

public class ResubWowItemBinding extends ViewDataBinding {

    /**
     * Both are null: the layout has no included layouts and no views mapped by id alone, so every
     * bound view is found through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.zentafen.matchlocal.flows.ftue.CheckableCardView cardView;
    @NonNull
    private final android.widget.ImageView avatarImage;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView ageLocationText;
    @NonNull
    private final android.widget.ImageView badgeImage;
    @NonNull
    public final com.zentafen.matchlocal.widget.TopCropImageView photoView;
    // variables
    @Nullable
    private WowProfileViewModel mViewModel;
    /**
     * Starts as all ones, so hasPendingBindings reports true even before the constructor's
     * invalidateAll replaces it with 0x2. Bit 0x1 marks a new or changed view model; bit 0x2 marks
     * a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ResubWowItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots this binding uses; slot 0 holds the view model,
        // matching the single case in onFieldChange.
        super(bindingComponent, root, 1);
        // Collects the six bound views, indices 0 to 5, from the inflated layout; the index
        // decides which field each view lands in.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cardView = (com.zentafen.matchlocal.flows.ftue.CheckableCardView) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find the view.
        this.cardView.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        this.ageLocationText = (android.widget.TextView) bindings[4];
        this.ageLocationText.setTag(null);
        this.badgeImage = (android.widget.ImageView) bindings[5];
        this.badgeImage.setTag(null);
        this.photoView = (com.zentafen.matchlocal.widget.TopCropImageView) bindings[1];
        this.photoView.setTag(null);
        setRootTag(root);
        // Forces the first full bind; since no view model is set yet, every view gets its default
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any pending bits are replaced by the
                // full-invalidation bit, which the 0x3 mask in executeBindings still covers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is accepted; any other id leaves the binding unchanged and
        // returns false.
        if (10 == variableId) {
            setViewModel((WowProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable WowProfileViewModel ViewModel) {
        // Moves slot 0's change listener from the previous view model to this one, or drops it on
        // null, so later property changes of the new object reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public WowProfileViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((WowProfileViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the view model dirty; any other field id is ignored and returns false,
     * so no rebind follows from it.
     */
    private boolean onViewModelChanged(WowProfileViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags in one locked step, so bits set by another thread after this
        // point start a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSelect = false;
        String viewModelName = null;
        int viewModelSelectVisibility = 0;
        WowProfileViewModel viewModel = mViewModel;
        String viewModelAgeLocation = null;
        int viewModelIsActiveVisibility = 0;
        String viewModelPictureUrl;
        String viewModelNameText;

        // Either bit sends every property through one read, so a change to any single property
        // refreshes all five views together.
        if ((dirtyFlags & 0x3L) != 0) {
            String viewModelLocation;
            int viewModelAge;
            boolean viewModelIsActive;
                // A null view model leaves select and name at their initial false and null, and
                // sets picture URL, location, age and isActive to null, 0, null and false.
                if (viewModel != null) {
                    // read viewModel.select
                    viewModelSelect = viewModel.isSelected();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.isActive
                    viewModelIsActive = viewModel.isActive();
                    // read viewModel.age
                    viewModelAge = viewModel.getAge();
                    // read viewModel.location
                    viewModelLocation = viewModel.getLocation();
                    // read viewModel.pictureUrl
                    viewModelPictureUrl = viewModel.getPictureUrl();
                }
                else {
                    viewModelPictureUrl = null;
                    viewModelLocation = null;
                    viewModelAge = 0;
                    viewModelIsActive = false;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelSelect) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsActive) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read viewModel.select ? View.VISIBLE : View.GONE
                viewModelSelectVisibility = ((viewModelSelect) ? (View.VISIBLE) : (View.GONE));
                // read String.valueOf(viewModel.name)
                viewModelNameText = String.valueOf(viewModelName);
                // read viewModel.isActive ? View.VISIBLE : View.GONE
                viewModelIsActiveVisibility = ((viewModelIsActive) ? (View.VISIBLE) : (View.GONE));
                // read String.format(label_age_location, viewModel.age, viewModel.location)
                viewModelAgeLocation = String.format(this.ageLocationText.getResources().getString(R.string.label_age_location), Integer.valueOf(viewModelAge), viewModelLocation);
        }
        else {
            // Reached only when neither bit is set; the 0x3 check below then skips every setter,
            // so these nulls never reach a view.
            viewModelPictureUrl = null;
            viewModelNameText = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // avatarImage is VISIBLE only while isActive is true and GONE otherwise, taking no
            // layout space; badgeImage follows isSelected the same way.
            this.avatarImage.setVisibility(viewModelIsActiveVisibility);
            // The name goes through String.valueOf, so a null name, including the no-view-model
            // case, is shown as the text "null".
            TextViewBindingAdapter.setText(this.nameText, viewModelNameText);
            // The age-location text is the label_age_location resource format filled with the age
            // boxed as an Integer and the location; with no view model these are 0 and null.
            TextViewBindingAdapter.setText(this.ageLocationText, viewModelAgeLocation);
            this.badgeImage.setVisibility(viewModelSelectVisibility);
            // Photo loading is handed to the static WowProfileViewModel.loadPicture, which
            // receives a null URL when there is no view model.
            WowProfileViewModel.loadPicture(this.photoView, viewModelPictureUrl);
        }
    }
}
