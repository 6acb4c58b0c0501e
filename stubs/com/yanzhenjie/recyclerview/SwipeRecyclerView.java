// Stand-in for SwipeRecyclerView (its served AAR names these types differently): a plain RecyclerView with the
// obfuscated nested load-more types the code implements, f (listener: a() loads more) and g (footer view: b() shows
// loading, a(listener) waits for the next load).
package com.yanzhenjie.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeRecyclerView extends RecyclerView {
    public SwipeRecyclerView(Context context) {
        super(context);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface f {
        void a();
    }

    public interface g {
        void b();

        void a(f loadMoreListener);
    }
}
