// Stand-in for the DataBindingComponent interface that the data-binding compiler generates per app
// (it is in no artifact). The app's bindings use only static binding adapters, so it declares none.
package androidx.databinding;

public interface DataBindingComponent {
}
