// Stand-in for LoadSir (not served): the state that shows the page's own content; it has no layout of its own.
package com.kingja.loadsir.callback;

public class SuccessCallback extends Callback {

    @Override
    protected int onCreateView() {
        return 0;
    }
}
