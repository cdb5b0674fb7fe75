package android.databinding;

/**
 * The app's binding component, made by the data-binding compiler. It carries a getter for each
 * class whose binding adapters are instance methods; the app's adapters (BindingAdapters,
 * WowProfileViewModel) are all static, so it has none.
 */
public interface DataBindingComponent {
}
