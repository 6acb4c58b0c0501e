// Stand-in for the zhpan indicator's obfuscated IndicatorOptions (not served): f() is the slider width and l() the
// gap between sliders, in pixels.
package com.zhpan.indicator.b

class b(private val sliderWidth: Float = 0f, private val sliderGap: Float = 0f) {
    fun f(): Float = sliderWidth

    fun l(): Float = sliderGap
}
