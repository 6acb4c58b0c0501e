/*
 * Shows a button that hands the user off to another installed app through an Intent. A click on
 * btnRideCode reaches launchRideApp, which first checks that the target package is installed and
 * then that some activity can resolve the Intent. Each failed check shows its own short Toast
 * instead of starting anything. Every package name, URI, action and message comes from
 * StringDecoder at the moment it is needed.
 */
package com.peltenia.ptphoto.ui.fragment.ssgj

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.app.base.BaseFragment1
import com.peltenia.ptphoto.databinding.FragmentRideCodeBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * 實時公交
 */
class RideCodeFragment:BaseFragment1<BaseViewModel, FragmentRideCodeBinding>(){
    /**
     * Companion init runs once, when the class is first initialized, before any instance exists.
     */
    companion object {
        init {
            StringDecoder.decode("","")
        }
    }

    private fun initOnclick(){
        setOnclickNoRepeat(mViewBind.btnRideCode) {
            // Only btnRideCode is routed. context is null once the fragment is detached, so a late
            // click does nothing.
            when (it) {
                mViewBind.btnRideCode -> {
                    context?.let { ctx ->
                        launchRideApp(ctx)
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // An exception while wiring the click is printed and swallowed, so view setup still
        // completes.
        try {
            initOnclick()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * 检查是否安装了目标APP并启动
     * @param context 上下文
     */
    fun launchRideApp(context: Context) {
        val packageName = StringDecoder.decode("","")
        val packageManager = context.packageManager

        // 检查目标APP是否已安装
        val isAppInstalled = try {
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

        if (isAppInstalled) {
            // 创建跳转Intent
            val uri = Uri.parse(StringDecoder.decode("",""))
            // setPackage limits resolution to the checked package, so no other app can pick up
            // this Intent.
            val intent = Intent(StringDecoder.decode("",""), uri).apply {
                setPackage(packageName)
            }

            // 检查是否有Activity可以处理Intent
            if (intent.resolveActivity(packageManager) != null) {
                context.startActivity(intent)
            } else {
                Toast.makeText(context, StringDecoder.decode("",""), Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(context, StringDecoder.decode("",""), Toast.LENGTH_SHORT).show()
        }
    }

}
