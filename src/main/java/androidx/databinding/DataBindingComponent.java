package androidx.databinding;

/**
 * Written by the data-binding compiler in an Android build; the app's binding adapters are all
 * static, so it declares no getters.
 */
public interface DataBindingComponent {
}
