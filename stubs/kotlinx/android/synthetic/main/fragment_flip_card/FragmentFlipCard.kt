// Stand-in for the removed Kotlin Android Extensions plugin: the view properties of layout fragment_flip_card that
// FlipCardFragment uses, looked up by id as the plugin's generated code did.
package kotlinx.android.synthetic.main.fragment_flip_card

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.xzy.tqgjz.R
import org.libpag.PAGView

val Fragment.pag_anim: PAGView? get() = view?.findViewById(R.id.pag_anim)
val Fragment.recycler_view: RecyclerView? get() = view?.findViewById(R.id.recycler_view)
val Fragment.tv_setting: View? get() = view?.findViewById(R.id.tv_setting)
val Fragment.tv_again: View? get() = view?.findViewById(R.id.tv_again)
val Fragment.app_back: View? get() = view?.findViewById(R.id.app_back)
