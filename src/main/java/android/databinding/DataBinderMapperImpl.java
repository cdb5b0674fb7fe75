/*
 * Maps Android data binding layout ids and view tags to binding classes, maps tags back to layout
 * ids, and maps numeric binding ids to property names. getDataBinder switches on the layout
 * resource id, reads the root view's tag and builds the binding whose tag string matches exactly.
 * getLayoutId goes the other way, from a tag string to a layout id. Two layouts each accept a
 * second "layout-hdpi" tag and build a different binding class for it. The only shared state is
 * the static name table in InnerBrLookup, which convertBrIdToString reads.
 */
package android.databinding;

import android.view.View;

import com.zentafen.matchlocal.databinding.BottomNavigationBinding;
import com.zentafen.matchlocal.databinding.RegistrationFormBinding;
import com.zentafen.matchlocal.databinding.EmailEntryBinding;
import com.zentafen.matchlocal.databinding.BirthdayFormBindingImpl;
import com.zentafen.matchlocal.databinding.BirthdayFormAltBindingImpl;
import com.zentafen.matchlocal.databinding.PasswordBirthdayBinding;
import com.zentafen.matchlocal.databinding.EmailRegistrationBinding;
import com.zentafen.matchlocal.databinding.EmailRegionBinding;
import com.zentafen.matchlocal.databinding.GenderPostalCodeBinding;
import com.zentafen.matchlocal.databinding.PhoneStepBinding;
import com.zentafen.matchlocal.databinding.EmailStepBinding;
import com.zentafen.matchlocal.databinding.SignupFormBindingImpl;
import com.zentafen.matchlocal.databinding.SignupFormAltBindingImpl;
import com.zentafen.matchlocal.databinding.ResubWowItemBinding;
import com.matchlatam.femmeapp.R;

/**
 * Holds no instance fields, so one instance can serve every lookup. Its methods only read layout
 * constants and the static name table.
 */
class DataBinderMapperImpl extends DataBinderMapper {

    public DataBinderMapperImpl() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        // Every case follows one pattern. A null tag throws RuntimeException. A tag equal to the
        // expected string builds the binding. Any other tag throws IllegalArgumentException naming
        // the layout and the tag received. Example: layoutId R.layout.resub_wow_item with tag
        // "layout/resub_wow_item_0" returns a new ResubWowItemBinding.
        switch (layoutId) {
            case R.layout.bottombar_layout: {
                // The tag is compared with equals against a string literal, so a tag that is not a
                // String never matches and ends in the IllegalArgumentException.
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/bottombar_layout_0".equals(tag)) return new BottomNavigationBinding(bindingComponent, view);
                throw new IllegalArgumentException("The tag for bottombar_layout is invalid. Received: " + tag);
            }
            case R.layout.fragment_retrieve_email: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/fragment_retrieve_email_0".equals(tag)) return new RegistrationFormBinding(bindingComponent, view);
                throw new IllegalArgumentException("The tag for fragment_retrieve_email is invalid. Received: " + tag);
            }
            case R.layout.fragment_retrieve_password: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/fragment_retrieve_password_0".equals(tag)) return new EmailEntryBinding(bindingComponent, view);
                throw new IllegalArgumentException("The tag for fragment_retrieve_password is invalid. Received: " + tag);
            }
            case R.layout.fragment_signup_basic_data: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // This layout accepts two tags. The plain "layout/" tag builds
                // BirthdayFormAltBindingImpl and the "layout-hdpi/" tag builds
                // BirthdayFormBindingImpl, so the tag on the inflated root decides which class is
                // used.
                if ("layout/fragment_signup_basic_data_0".equals(tag)) return new BirthdayFormAltBindingImpl(bindingComponent, view);
                if ("layout-hdpi/fragment_signup_basic_data_0".equals(tag)) return new BirthdayFormBindingImpl(bindingComponent, view);
                throw new IllegalArgumentException("The tag for fragment_signup_basic_data is invalid. Received: " + tag);
            }
            case R.layout.fragment_signup_birthday: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/fragment_signup_birthday_0".equals(tag)) return new PasswordBirthdayBinding(bindingComponent, view);
                throw new IllegalArgumentException("The tag for fragment_signup_birthday is invalid. Received: " + tag);
            }
            case R.layout.fragment_signup_email: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/fragment_signup_email_0".equals(tag)) return new EmailRegistrationBinding(bindingComponent, view);
                throw new IllegalArgumentException("The tag for fragment_signup_email is invalid. Received: " + tag);
            }
            case R.layout.fragment_signup_email_region: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/fragment_signup_email_region_0".equals(tag)) return new EmailRegionBinding(bindingComponent, view);
                throw new IllegalArgumentException("The tag for fragment_signup_email_region is invalid. Received: " + tag);
            }
            case R.layout.fragment_signup_gender: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/fragment_signup_gender_0".equals(tag)) return new GenderPostalCodeBinding(bindingComponent, view);
                throw new IllegalArgumentException("The tag for fragment_signup_gender is invalid. Received: " + tag);
            }
            case R.layout.fragment_signup_region: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/fragment_signup_region_0".equals(tag)) return new PhoneStepBinding(bindingComponent, view);
                throw new IllegalArgumentException("The tag for fragment_signup_region is invalid. Received: " + tag);
            }
            case R.layout.fragment_signup_username: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/fragment_signup_username_0".equals(tag)) return new EmailStepBinding(bindingComponent, view);
                throw new IllegalArgumentException("The tag for fragment_signup_username is invalid. Received: " + tag);
            }
            case R.layout.fragment_signup_username_password: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // As with fragment_signup_basic_data, the "layout/" tag builds
                // SignupFormAltBindingImpl and the "layout-hdpi/" tag builds
                // SignupFormBindingImpl. A tag from either folder must be added here and in
                // getLayoutId together.
                if ("layout/fragment_signup_username_password_0".equals(tag)) return new SignupFormAltBindingImpl(bindingComponent, view);
                if ("layout-hdpi/fragment_signup_username_password_0".equals(tag)) return new SignupFormBindingImpl(bindingComponent, view);
                throw new IllegalArgumentException("The tag for fragment_signup_username_password is invalid. Received: " + tag);
            }
            case R.layout.resub_wow_item: {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                if ("layout/resub_wow_item_0".equals(tag)) return new ResubWowItemBinding(bindingComponent, view);
                throw new IllegalArgumentException("The tag for resub_wow_item is invalid. Received: " + tag);
            }
        }
        // Layout ids missing from the switch return null rather than throwing, so callers must
        // check the result for null.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // No layout here is mapped for a multi-root view array, so this overload returns null for
        // every layoutId.
        return null;
    }
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same value as an unknown tag, so 0 is the single "no layout"
        // result.
        if (tag == null) {
            return 0;
        }
        // A String switch matches only exact tag strings, with case and the trailing "_0"
        // included. Both the "layout/" and "layout-hdpi/" tags of fragment_signup_basic_data and
        // fragment_signup_username_password return the same layout id. That is why getDataBinder
        // must read the tag again to choose the class.
        switch(tag) {
            case "layout/fragment_retrieve_password_0":
                return R.layout.fragment_retrieve_password;
            case "layout/resub_wow_item_0":
                return R.layout.resub_wow_item;
            case "layout/fragment_signup_email_region_0":
                return R.layout.fragment_signup_email_region;
            case "layout/fragment_signup_username_password_0":
                return R.layout.fragment_signup_username_password;
            case "layout/bottombar_layout_0":
                return R.layout.bottombar_layout;
            case "layout-hdpi/fragment_signup_basic_data_0":
                return R.layout.fragment_signup_basic_data;
            case "layout/fragment_retrieve_email_0":
                return R.layout.fragment_retrieve_email;
            case "layout/fragment_signup_gender_0":
                return R.layout.fragment_signup_gender;
            case "layout/fragment_signup_birthday_0":
                return R.layout.fragment_signup_birthday;
            case "layout/fragment_signup_basic_data_0":
                return R.layout.fragment_signup_basic_data;
            case "layout-hdpi/fragment_signup_username_password_0":
                return R.layout.fragment_signup_username_password;
            case "layout/fragment_signup_region_0":
                return R.layout.fragment_signup_region;
            case "layout/fragment_signup_username_0":
                return R.layout.fragment_signup_username;
            case "layout/fragment_signup_email_0":
                return R.layout.fragment_signup_email;
        }
        return 0;
    }
    @Override
    public String convertBrIdToString(int id) {
        // The bounds check turns an out-of-range id into null instead of an
        // ArrayIndexOutOfBoundsException. With 18 entries, the valid ids run from 0 to 17. For
        // example, id 4 returns "email", while id 18 or -1 returns null.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }
    /**
     * Keeping the table in a nested class means it is initialised only when convertBrIdToString
     * first reads it.
     */
    private static class InnerBrLookup {
        /**
         * The array index is the numeric binding id, so order is part of the contract. "_all" sits
         * at 0 and the remaining names follow alphabetically. Inserting, removing or reordering a
         * name shifts every later id and changes which name convertBrIdToString returns for it.
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"city"
            ,"country"
            ,"date"
            ,"email"
            ,"emailError"
            ,"month"
            ,"password"
            ,"passwordError"
            ,"postalCodeError"
            ,"profile"
            ,"selectedGender"
            ,"state"
            ,"username"
            ,"usernameError"
            ,"viewHandler"
            ,"viewModel"
            ,"year"};
    }
}
