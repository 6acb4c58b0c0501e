// Stand-in for LoadSir (not served): a page state (loading, empty, error...) given by its layout.
package com.kingja.loadsir.callback;

public abstract class Callback {

    /** The layout resource of this state. */
    protected abstract int onCreateView();
}
