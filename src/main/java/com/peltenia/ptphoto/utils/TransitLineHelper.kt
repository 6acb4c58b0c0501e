/*
 * Keeps shared in-memory state for route-planning screens and builds the views that show Baidu Map
 * transit search results. Simulated arrival data lives in a map keyed by a name plus a second
 * string. Entries are created on demand by getArriveBean or cachePoiArrivals with random values. A
 * repeating RxJava subscription counts them down and then calls every registered TickListener; the
 * first addListener starts it, and it stops when the last listener is removed or reset runs.
 * Driving, biking and walking route lists are replaced together by setRoutes and read back through
 * live getters, while the create* methods inflate view-binding layouts straight into a given
 * parent and fill them from a transit step or info object.
 */
package com.peltenia.ptphoto.utils

import android.content.Context
import android.graphics.Color
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import com.baidu.mapapi.search.core.BusInfo
import com.baidu.mapapi.search.core.CoachInfo
import com.baidu.mapapi.search.core.PlaneInfo
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.core.TrainInfo
import com.baidu.mapapi.search.route.BikingRouteLine
import com.baidu.mapapi.search.route.DrivingRouteLine
import com.baidu.mapapi.search.route.MassTransitRouteLine
import com.baidu.mapapi.search.route.WalkingRouteLine
import com.blankj.utilcode.util.LogUtils
import com.google.android.flexbox.FlexboxLayout
import com.hjq.shape.view.ShapeTextView
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.BusLineArriveBean
import com.peltenia.ptphoto.databinding.LayoutBusLineBriefPlanAirplaneBinding
import com.peltenia.ptphoto.databinding.LayoutBusLineBriefPlanBusBinding
import com.peltenia.ptphoto.databinding.LayoutBusLineBriefPlanCoachBinding
import com.peltenia.ptphoto.databinding.LayoutBusLineBriefPlanHsrBinding
import com.peltenia.ptphoto.databinding.LayoutBusLineBriefPlanTrainBinding
import com.peltenia.ptphoto.databinding.LayoutBusLineBriefPlanWalkBinding
import com.peltenia.ptphoto.databinding.LayoutBusLinePlanBusBinding
import com.peltenia.ptphoto.databinding.LayoutBusLinePlanCoachBinding
import com.peltenia.ptphoto.databinding.LayoutBusLinePlanEndBinding
import com.peltenia.ptphoto.databinding.LayoutBusLinePlanHsrBinding
import com.peltenia.ptphoto.databinding.LayoutBusLinePlanStartBinding
import com.peltenia.ptphoto.databinding.LayoutBusLinePlanSubwayBinding
import com.peltenia.ptphoto.databinding.LayoutBusLinePlanTrainBinding
import com.peltenia.ptphoto.databinding.LayoutBusLinePlanWalkBinding
import io.reactivex.disposables.Disposable
import kotlin.random.Random

/**
 * Being a Kotlin object, every field below is a single process-wide instance shared by all
 * screens, so state left by one screen is seen by the next until clearRoutes or reset runs.
 */
object TransitLineHelper {
    private val TAG = ""
    /**
     * Simulated arrival state per composite key built from a name and a second string. tick
     * changes the values in place and replaces them when they reach zero.
     */
    private val arriveBeans = mutableMapOf<String, BusLineArriveBean>()
    private val drivingRoutes = ArrayList<DrivingRouteLine>()
    private val bikingRoutes = ArrayList<BikingRouteLine>()
    private val walkingRoutes = ArrayList<WalkingRouteLine>()
    /**
     * Registered tick listeners by integer id; registering an id again replaces the earlier
     * listener because SparseArray.put overwrites.
     */
    private val listeners = SparseArray<TickListener>()
    /**
     * Non-null while a countdown subscription is running; addListener checks it so that a second
     * timer is not started.
     */
    private var timerDisposable: Disposable? = null
    /**
     * Returns one of the given values with uniform chance; the require guard throws
     * IllegalArgumentException when called with no arguments.
     */
    private fun pickRandom(vararg ints: Int): Int {
        require(ints.isNotEmpty()) { StringDecoder.decode("", "") }
        return ints.random()
    }

    // Counts down the simulated arrival times and notifies every registered listener
    private fun tick(index: Long) {
        // Replacing the value for a key already in the map is not a structural change, so the
        // assignments inside this loop do not disturb the iteration.
        for ((k, v) in arriveBeans) {
            // An entry that reached zero on an earlier tick is not decremented below zero; it
            // restarts with the same values addRandomArrival uses for its farthest band, 6 and one
            // of 15 to 18.
            if (v.time == 0) {
                arriveBeans[k] =
                    BusLineArriveBean(6, pickRandom(15, 16, 17, 18))
                continue
            }
            // Decrement, then map the new time onto a station count; when takes the first matching
            // branch. A bean at 12 becomes 11 and gets 5. One at 9 becomes 8, matches the 10
            // downTo 8 range first and gets 4. One at 1 becomes 0, gets 0, and restarts on the
            // following tick.
            v.time = v.time - 1
            v.stationNum = when (v.time) {
                18, 17, 16, 15 -> 6
                in 14 downTo 11 -> 5
                in 10 downTo 8 -> 4
                in 9 downTo 6 -> 3
                in 5 downTo 4 -> 2
                in 3 downTo 2 -> 1
                else -> 0
            }
            arriveBeans[k] = v
        }
        LogUtils.i(TAG, StringDecoder.decode("", ""))
        // Listeners are notified only after every entry has been updated, so each onTick call sees
        // the complete new set of values.
        for (i in 0 until listeners.size()) {
            val key = listeners.keyAt(i)
            listeners.valueAt(i).onTick()
        }
    }

    /**
     * Disposes the subscription if it is still live and clears the reference, so the next
     * addListener starts a fresh timer.
     */
    private fun stopTimer() {
        timerDisposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        timerDisposable = null
    }

    /**
     * Draws a random starting state for one key and stores it in every branch, overwriting any
     * existing entry. Draws 0 to 14 of 100 store (0, 0), draws 15 to 29 store (1, 1), and the
     * remaining 70 percent go to a second draw.
     */
    private fun addRandomArrival(name: String, s: String) {
        val n = Random.nextInt(100)
        when {
            n < 15 -> arriveBeans[name + "" + s] = BusLineArriveBean(0, 0)
            n < 30 -> arriveBeans[name + "" + s] = BusLineArriveBean(1, 1)
            else -> {
                // The second, independent draw picks a band with cumulative thresholds, giving
                // band sizes of 5, 5, 10, 15, 20 and 45 out of 100. For example, a draw of 40
                // lands in the under-55 branch and yields 2 with 4 or 5.
                val n = Random.nextInt(100)
                when {
                    n < 5 -> arriveBeans[name + "" + s] =
                        BusLineArriveBean(6, pickRandom(15, 16, 17, 18))

                    n < 10 -> arriveBeans[name + "" + s] =
                        BusLineArriveBean(5, pickRandom(11, 12, 13, 14))

                    n < 20 -> arriveBeans[name + "" + s] =
                        BusLineArriveBean(4, pickRandom(8, 9, 10))

                    n < 35 -> arriveBeans[name + "" + s] =
                        BusLineArriveBean(3, pickRandom(6, 7))

                    n < 55 -> arriveBeans[name + "" + s] =
                        BusLineArriveBean(2, pickRandom(4, 5))

                    else -> arriveBeans[name + "" + s] = BusLineArriveBean(1, pickRandom(2, 3))
                }
            }
        }
    }

    /**
     * Returns the live backing list, not a copy, so changes made by a caller alter the shared
     * state, and later setRoutes or clearRoutes calls change what the caller holds.
     */
    fun getBikingRoutes(): ArrayList<BikingRouteLine> {
        return bikingRoutes
    }

    /**
     * Creates arrival state lazily on first request. addRandomArrival assigns the key in every
     * branch, so the second lookup finds the new entry. Repeated calls return the same object that
     * tick keeps mutating.
     */
    fun getArriveBean(name: String, s: String): BusLineArriveBean? {
        var b = arriveBeans[name + "" + s]
        if (b == null) {
            LogUtils.i(TAG, StringDecoder.decode("", ""))
            addRandomArrival(name, s)
            b = arriveBeans[name + "" + s]
        }
        return b
    }

    /**
     * Same live-list behaviour as getBikingRoutes.
     */
    fun getDrivingRoutes(): ArrayList<DrivingRouteLine> {
        return drivingRoutes
    }

    fun getWalkingRoutes(): ArrayList<WalkingRouteLine> {
        return walkingRoutes
    }

    /**
     * Empties the three route lists but leaves arrival state and the timer untouched; reset
     * handles those.
     */
    fun clearRoutes() {
        drivingRoutes.clear()
        bikingRoutes.clear()
        walkingRoutes.clear()
    }

    /**
     * Takes the text between the first '(' and the first ')' and splits it by a separator,
     * returning a pair only when there are exactly two pieces. For a)b(c) the first ')' at index 1
     * comes before '(' at index 3, so null is returned.
     */
    fun splitParentheses(s: String): Pair<String, String>? {
        val start = s.indexOf('(')
        val end = s.indexOf(')')
        if (start == -1 || end == -1 || start > end) return null
        val inside = s.substring(start + 1, end)
        val parts = inside.split(StringDecoder.decode("", ""))
        return if (parts.size == 2) Pair(parts[0], parts[1]) else null
    }

    /**
     * Registers or replaces the listener first, then starts the shared timer only if none is
     * running. Many listeners therefore share one subscription, and each tick reaches all of them.
     */
    fun addListener(id: Int, listener: TickListener) {
        listeners.put(id, listener)
        timerDisposable?.let {
            LogUtils.i(TAG, StringDecoder.decode("", ""))
            return
        }
        // Each emission of RxTimers.intervalSeconds(0L, 60L) runs tick with the emitted value; the
        // Disposable is kept so that stopTimer can end it.
        timerDisposable = RxTimers.intervalSeconds(0L, 60L).subscribe {
            tick(it)
        }
    }

    /**
     * Replaces all three route lists in one call, and a null argument leaves its list empty rather
     * than keeping old contents. Elements are added into the shared lists, so later changes to the
     * argument lists are not reflected.
     */
    fun setRoutes(
        drs: List<DrivingRouteLine>?,
        bikings: List<BikingRouteLine>?,
        wl: List<WalkingRouteLine>?
    ) {
        drivingRoutes.clear()
        bikingRoutes.clear()
        walkingRoutes.clear()
        drs?.let { drivingRoutes.addAll(it) }
        bikings?.let { bikingRoutes.addAll(it) }
        wl?.let { walkingRoutes.addAll(it) }
    }

    /**
     * Removing an unknown id changes nothing. Once the last listener is gone the timer stops, and
     * a later addListener restarts it.
     */
    fun removeListener(id: Int) {
        listeners.remove(id)
        if (listeners.size() == 0) {
            stopTimer()
        }
    }

    /**
     * Stops the countdown and drops all arrival state, but registered listeners stay in the array.
     * No ticks arrive again until addListener is called, which starts a new timer.
     */
    fun reset() {
        stopTimer()
        arriveBeans.clear()
    }

    /**
     * Uses kilometres from 1000 m upward and metres below, picking one of two unit words by
     * comparing compact with a decoded value. In the kilometre branch 1500 becomes 1.5f, while 999
     * stays in the metre branch as the integer 999; String.format fills the pattern.
     */
    fun formatDistance(meters: Int, compact: String = StringDecoder.decode("", "")): String {
        return if (meters >= 1000) {
            val kmText = if (compact == StringDecoder.decode("", "")) StringDecoder.decode("", "") else StringDecoder.decode("", "")
            val dis = meters / 1000f
            "${StringDecoder.decode("", "")}$kmText".format(dis)
        } else {
            val mText = if (compact == StringDecoder.decode("", "")) StringDecoder.decode("", "") else StringDecoder.decode("", "")
            "${StringDecoder.decode("", "")}$mText".format(meters)
        }
    }

    /**
     * Chooses hours, minutes or seconds by thresholds of 3600 and 60. Hours use floating division,
     * so 5400 gives 1.5. Minutes use integer division, so 150 gives 2 and the 30 leftover seconds
     * are dropped. Values under 60, including zero and negatives, go to the seconds branch
     * unchanged.
     */
    fun formatDuration(seconds: Int, compact: String = StringDecoder.decode("", "")): String {
        return when {
            seconds >= 3600 -> {
                val word = if (compact == StringDecoder.decode("", "")) StringDecoder.decode("", "") else StringDecoder.decode("", "")
                "${StringDecoder.decode("", "")}$word".format(seconds / 3600.0)
            }

            seconds >= 60 -> {
                val word = if (compact == StringDecoder.decode("", "")) StringDecoder.decode("", "") else StringDecoder.decode("", "")
                "${StringDecoder.decode("", "")}$word".format(seconds / 60)
            }

            else -> {
                val word = if (compact == StringDecoder.decode("", "")) StringDecoder.decode("", "") else StringDecoder.decode("", "")
                "${StringDecoder.decode("", "")}$word".format(seconds)
            }
        }
    }

    /**
     * Builds a bold 18sp tag label with wrap-content FlexboxLayout.LayoutParams and equal margins
     * on all four sides. The view is returned unattached, so the caller must add it to its
     * container.
     */
    fun createTagView(context: Context, text: String): ShapeTextView {
        val view = ShapeTextView(context).apply {
            setText(text)
            textSize = 18f
            setTextColor(Color.parseColor(StringDecoder.decode("", "")))
            val layoutParams = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                marginEnd = com.hyy.highlightpro.c.a.c(4)
                marginStart = com.hyy.highlightpro.c.a.c(4)
                topMargin = com.hyy.highlightpro.c.a.c(4)
                bottomMargin = com.hyy.highlightpro.c.a.c(4)
            }
            // isFakeBoldText emboldens the glyphs through the paint, so no bold typeface is
            // needed.
            paint.isFakeBoldText = true
            setLayoutParams(layoutParams)
        }
        return view
    }

    /**
     * Inflates with attachToParent set to true, so the returned root already has a parent and must
     * not be added again; ViewGroup.addView would throw IllegalStateException. The same holds for
     * every create* method below that inflates into parent.
     */
    fun createHsrStepView(
        context: Context,
        step: MassTransitRouteLine.TransitStep,
        parent: ViewGroup
    ): View {
        val binding = LayoutBusLinePlanHsrBinding.inflate(
            LayoutInflater.from(context),
            parent,
            true
        ).apply {
            val duration = step.duration
            // Callers must pass a step whose trainInfo is non-null; createTrainStep only routes
            // here when trainInfo exists and its name matches the pattern.
            val trainInfo = step.trainInfo
            val lineName = trainInfo.name
            val wayPoints = step.wayPoints
            // Stops in between: way points minus the arrival point
            val stationCount = if (wayPoints != null && wayPoints.isNotEmpty()) wayPoints.size - 1 else 0
            val startStation = trainInfo.departureStation
            val endStation = trainInfo.arriveStation
            val direction = endStation + StringDecoder.decode("", "")
            tvStartStation.text = startStation
            tvEndStation.text = endStation
            tvLineName.text = lineName
            tvLineDirection.text = direction;
            // With no intermediate stops only the duration is shown; otherwise the stop count is
            // wrapped in decoded text before the duration, so five way points show four stops.
            if (stationCount == 0) {
                tvDuration.text = formatDuration(duration)
            } else {
                tvDuration.text = "${StringDecoder.decode("", "")}$stationCount${StringDecoder.decode("", "")}${formatDuration(duration)}"
            }
        }
        return binding.root
    }

    /**
     * Reuses the high-speed-rail step binding for flights, filled from planeInfo, which must be
     * non-null. It shows only the formatted duration, with no stop count.
     */
    fun createPlaneStepView(
        context: Context,
        step: MassTransitRouteLine.TransitStep,
        parent: ViewGroup
    ): View {
        val binding = LayoutBusLinePlanHsrBinding.inflate(
            LayoutInflater.from(context),
            parent,
            true
        ).apply {
            val duration = step.duration
            val planeInfo = step.planeInfo
            val lineName = planeInfo.name
            val startStation = planeInfo.departureStation
            val endStation = planeInfo.arriveStation
            val direction = endStation + StringDecoder.decode("", "")
            tvStartStation.text = startStation
            tvEndStation.text = endStation
            tvLineName.text = lineName
            tvLineDirection.text = direction
            tvDuration.text = "${formatDuration(duration)}"
        }
        return binding.root
    }

    /**
     * Picks the subway layout when the step instructions begin with a decoded prefix and the bus
     * layout otherwise; null instructions do not compare equal to true, so they go to the bus
     * layout.
     */
    fun createTransitStepView(context: Context, step: MassTransitRouteLine.TransitStep, parent: ViewGroup): View {
        return if (step.instructions?.startsWith(StringDecoder.decode("", "")) == true) {
            createSubwayStepView(
                context,
                step,
                parent
            )
        } else createBusStepView(context, step, parent)
    }

    /**
     * busInfo must be non-null. Unlike the rail and coach views, the stop count here comes from
     * busInfo.stopNum rather than from the way-point count.
     */
    fun createBusStepView(
        context: Context,
        step: MassTransitRouteLine.TransitStep,
        parent: ViewGroup
    ): View {
        val binding = LayoutBusLinePlanBusBinding.inflate(
            LayoutInflater.from(context),
            parent,
            true
        ).apply {
            val duration = step.duration
            val busInfo = step.busInfo
            val lineName = busInfo.name
            val stationsCount = busInfo.stopNum
            val startStation = busInfo.departureStation
            val endStation = busInfo.arriveStation
            val direction = busInfo.directText
            tvStartStation.text = startStation
            tvEndStation.text = endStation
            tvLineName.text = lineName;
            tvLineDirection.text = direction;
            tvDuration.text = "${StringDecoder.decode("", "")}$stationsCount${StringDecoder.decode("", "")}${formatDuration(duration)}"
        }
        return binding.root
    }

    /**
     * Fills the same fields as createBusStepView but in the subway layout; createTransitStepView
     * decides between the two.
     */
    fun createSubwayStepView(
        context: Context,
        step: MassTransitRouteLine.TransitStep,
        parent: ViewGroup
    ): View {
        val binding = LayoutBusLinePlanSubwayBinding.inflate(
            LayoutInflater.from(context),
            parent,
            true
        ).apply {
            val duration = step.duration
            val busInfo = step.busInfo
            val lineName = busInfo.name
            val stationsCount = busInfo.stopNum
            val startStation = busInfo.departureStation
            val endStation = busInfo.arriveStation
            val direction = busInfo.directText
            tvStartStation.text = startStation
            tvEndStation.text = endStation
            tvLineName.text = lineName;
            tvLineDirection.text = direction;
            tvDuration.text = "${StringDecoder.decode("", "")}$stationsCount${StringDecoder.decode("", "")}${formatDuration(duration)}"
        }
        return binding.root
    }

    /**
     * Counts stops from way points as the train views do, and builds the direction label by
     * appending decoded text to the arrival station; coachInfo must be non-null.
     */
    fun createCoachStepView(
        context: Context,
        step: MassTransitRouteLine.TransitStep,
        parent: ViewGroup
    ): View {
        val binding = LayoutBusLinePlanCoachBinding.inflate(
            LayoutInflater.from(context),
            parent,
            true
        ).apply {
            val duration = step.duration
            val coachInfo = step.coachInfo
            val lineName = coachInfo.name
            coachInfo.providerName
            val wayPoints = step.wayPoints
            val stationCount = if (wayPoints != null && wayPoints.isNotEmpty()) wayPoints.size - 1 else 0
            val startStation = coachInfo.departureStation
            val endStation = coachInfo.arriveStation
            val directionText = endStation + StringDecoder.decode("", "")
            tvStartStation.text = startStation;
            tvEndStation.text = endStation;
            tvLineName.text = lineName;
            tvLineDirection.text = directionText;
            tvDuration.text =
                "${StringDecoder.decode("", "")}$stationCount${StringDecoder.decode("", "")}${formatDuration(duration)}"
        }
        return binding.root
    }

    /**
     * Accepts a null step: the layout is still inflated and attached, but return@apply leaves its
     * text unset. Otherwise distance and duration are both formatted with their default compact
     * value.
     */
    fun createWalkStepView(
        context: Context,
        step: MassTransitRouteLine.TransitStep?,
        parent: ViewGroup
    ): View {
        val binding = LayoutBusLinePlanWalkBinding.inflate(
            LayoutInflater.from(context),
            parent,
            true
        ).apply {
            step ?: return@apply
            val duration = step.duration
            val distance = step.distance
            tvDuration.text = "${StringDecoder.decode("", "")}${formatDistance(distance)}${StringDecoder.decode("", "")}${formatDuration(duration)}"
        }
        return binding.root
    }

    /**
     * Inflates and attaches the start row; a null name gives an empty TextView.
     */
    fun createStartView(context: Context, startPoiName: String?, parent: ViewGroup): View {
        val binding = LayoutBusLinePlanStartBinding.inflate(
            LayoutInflater.from(context),
            parent,
            true
        ).apply {
            tvStart.text = startPoiName
        }
        return binding.root
    }

    /**
     * Destination counterpart of createStartView, with the same null handling.
     */
    fun createEndView(context: Context, endPoiName: String?, parent: ViewGroup): View {
        val binding = LayoutBusLinePlanEndBinding.inflate(
            LayoutInflater.from(context),
            parent,
            true
        ).apply {
            endText.text = endPoiName
        }
        return binding.root
    }

    /**
     * Sends the step to the high-speed-rail view when the trainInfo name contains a match for a
     * decoded regex. Otherwise, including when trainInfo or its name is null, it uses the regular
     * train view; the Regex is compiled on every call.
     */
    fun createTrainStep(context: Context, step: MassTransitRouteLine.TransitStep, parent: ViewGroup): View {
        return step.trainInfo?.let {
            val lineName = it.name
            if (lineName != null && Regex(StringDecoder.decode("", "")).containsMatchIn(lineName)) {
                createHsrStepView(context, step, parent)
            } else {
                createRegularTrainStepView(context, step, parent)
            }
        } ?: createRegularTrainStepView(context, step, parent)
    }

    /**
     * Uses safe calls for the name and stations, so it can also serve the null-trainInfo fallback
     * of createTrainStep.
     */
    fun createRegularTrainStepView(
        context: Context,
        step: MassTransitRouteLine.TransitStep,
        parent: ViewGroup
    ): View {
        val binding = LayoutBusLinePlanTrainBinding.inflate(
            LayoutInflater.from(context),
            parent,
            true
        ).apply {
            val duration = step.duration
            val trainInfo = step.trainInfo
            val lineName = trainInfo?.name
            val wayPoints = step.wayPoints
            val stationCount = if (wayPoints != null && wayPoints.isNotEmpty()) wayPoints.size - 1 else 0
            val startStation = trainInfo?.departureStation
            val endStation = trainInfo?.arriveStation
            val directionText = endStation + StringDecoder.decode("", "")
            tvStartStation.text = startStation;
            tvEndStation.text = endStation;
            tvLineName.text = lineName;
            tvLineDirection.text = directionText;
            tvDuration.text =
                "${StringDecoder.decode("", "")}$stationCount${StringDecoder.decode("", "")}${formatDuration(duration)}"
        }
        return binding.root
    }

    /**
     * Same regex split as createTrainStep, but for the compact summary views; a null name falls to
     * createTrainBriefView.
     */
    fun createBriefTrainView(
        context: Context,
        trainInfo: TrainInfo,
        parent: ViewGroup,
        isEndStep: Boolean?
    ): View {
        return if (trainInfo.name?.let { Regex(StringDecoder.decode("", "")).containsMatchIn(it) } == true) {
            createHsrBriefView(context, trainInfo, parent, isEndStep)
        } else {
            createTrainBriefView(
                context,
                trainInfo,
                parent,
                isEndStep
            )
        }
    }

    /**
     * Brief views show only the line name. The Boolean? is compared to true, so only isEndStep ==
     * true hides the trailing arrow, while null and false both keep it.
     */
    fun createTrainBriefView(
        context: Context,
        trainInfo: TrainInfo,
        parent: ViewGroup,
        isEndStep: Boolean?
    ): View {
        val binding = LayoutBusLineBriefPlanTrainBinding.inflate(
            LayoutInflater.from(context),
            parent,
            true
        ).apply {
            desc.text = trainInfo.name
            if (isEndStep == true) {
                arrow.isGone = true;
            }
        }
        return binding.root
    }

    /**
     * Expression-bodied form of the same pattern: the root is returned after the apply block fills
     * the binding.
     */
    fun createHsrBriefView(
        context: Context,
        trainInfo: TrainInfo,
        parent: ViewGroup,
        isEndStep: Boolean?
    ): View = LayoutBusLineBriefPlanHsrBinding.inflate(
        LayoutInflater.from(context),
        parent,
        true
    ).apply {
        desc.text = trainInfo.name;
        if (isEndStep == true) {
            arrow.isGone = true;
        }
    }.root

    /**
     * Coach version of the brief views, with the same arrow rule.
     */
    fun createCoachBriefView(
        context: Context,
        coachInfo: CoachInfo,
        parent: ViewGroup,
        isEndStep: Boolean?
    ): View {
        val binding = LayoutBusLineBriefPlanCoachBinding.inflate(
            LayoutInflater.from(context),
            parent,
            true
        ).apply {
            desc.text = coachInfo.name;
            if (isEndStep == true) {
                arrow.isGone = true;
            }
        }
        return binding.root
    }

    /**
     * Uses busInfo.name as the summary text, with the same arrow rule.
     */
    fun createBusBriefView(
        context: Context,
        busInfo: BusInfo,
        parent: ViewGroup,
        isEndStep: Boolean?
    ): View {
        val binding = LayoutBusLineBriefPlanBusBinding.inflate(
            LayoutInflater.from(context),
            parent,
            true
        ).apply {
            desc.text = busInfo.name
            if (isEndStep == true) {
                arrow.isGone = true;
            }
        }
        return binding.root
    }

    /**
     * The airplane layout names its views descView and arrowView but follows the same end-step
     * rule.
     */
    fun createPlaneBriefView(
        context: Context,
        planeInfo: PlaneInfo,
        parent: ViewGroup,
        isEndStep: Boolean?
    ): View {
        val binding = LayoutBusLineBriefPlanAirplaneBinding.inflate(
            LayoutInflater.from(context),
            parent,
            true
        ).apply {
            descView.text = planeInfo.name;
            if (isEndStep == true) {
                arrowView.isGone = true
            }
        }
        return binding.root
    }

    /**
     * Shows only a duration, and passes an explicit compact argument instead of the default, which
     * selects the unit word inside formatDuration.
     */
    fun createWalkBriefView(
        context: Context,
        duration: Int,
        parent: ViewGroup,
        isEndStep: Boolean?
    ): View {
        val binding = LayoutBusLineBriefPlanWalkBinding.inflate(
            LayoutInflater.from(context),
            parent,
            true
        ).apply {
            desc.text = "${StringDecoder.decode("", "")}${
                formatDuration(
                    duration,
                    StringDecoder.decode("", "")
                )
            }"
            if (isEndStep == true) {
                arrow.isGone = true
            }
        }
        return binding.root
    }

    /**
     * Seeds arrival state for each piece of the POI address split by a separator, keyed by the POI
     * name plus that piece. The loop breaks at the first piece already cached: for pieces a, b and
     * c with b cached, a is added and c is skipped. A null address returns without changes.
     */
    fun cachePoiArrivals(poi: PoiInfo) {
        val poiName = poi.name
        val arrives = poi.address?.split(StringDecoder.decode("", "")) ?: return
        for (part in arrives) {
            if (arriveBeans[poiName + "" + part] != null) {
                LogUtils.i(TAG, StringDecoder.decode("", ""))
                break
            }
            LogUtils.i(
                TAG, "${StringDecoder.decode("", "")}$part"
            )
            addRandomArrival(
                poiName,
                part
            )
        }
    }

    /**
     * Called once per timer tick, after all arrival entries have been updated.
     */
    interface TickListener {
        fun onTick()
    }

    // 另一组调用名：instance、Callback/registerCallback（倒计时刷新）、clear（=reset）、fetchLines（=cachePoiArrivals）
    val instance get() = this
    interface Callback { fun onChanged() }
    /**
     * Wraps the Callback in an anonymous TickListener, so it follows the same id replacement and
     * timer start as addListener; removeListener with the same id removes it again.
     */
    fun registerCallback(id: Int, callback: Callback) = addListener(id, object : TickListener { override fun onTick() = callback.onChanged() })
    fun clear() = reset()
    fun fetchLines(poi: PoiInfo) = cachePoiArrivals(poi)
}
