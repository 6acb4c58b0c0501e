// Stand-in for the removed Kotlin Android Extensions plugin: the view properties of layout dialog_pray_result that
// PrayResultDialog uses, looked up by id as the plugin's generated code did.
package kotlinx.android.synthetic.main.dialog_pray_result

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.xzy.tqgjz.R

val Fragment.iv_pray_title: ImageView? get() = view?.findViewById(R.id.iv_pray_title)
val Fragment.tv_affairs_content: TextView? get() = view?.findViewById(R.id.tv_affairs_content)
val Fragment.tv_phrase_content: TextView? get() = view?.findViewById(R.id.tv_phrase_content)
val Fragment.iv_close: View? get() = view?.findViewById(R.id.iv_close)
val Fragment.tv_repeat: View? get() = view?.findViewById(R.id.tv_repeat)
val Fragment.tv_confirm: View? get() = view?.findViewById(R.id.tv_confirm)
