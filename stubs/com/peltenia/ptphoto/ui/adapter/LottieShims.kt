// Shim for the obfuscated LottieAnimationView member (Lottie 6, served) called in this package: p() = playAnimation().
package com.peltenia.ptphoto.ui.adapter

import com.airbnb.lottie.LottieAnimationView

fun LottieAnimationView.p() = playAnimation()
