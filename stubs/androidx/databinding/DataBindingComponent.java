// Stand-in for the interface the data-binding compiler generates into each app (no binding adapters here); the
// DataBinderMapper classes name it.
package androidx.databinding;

public interface DataBindingComponent {
}
