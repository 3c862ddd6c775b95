package androidx.databinding;

/**
 * The binding-adapter component of the app (the data-binding compiler's generated interface): the app's
 * binding adapters are all static, so it declares no getters.
 */
public interface DataBindingComponent {
}
