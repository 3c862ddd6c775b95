/*
 * Turns a list of running obstacles and an integer float-obstacle status into what a leave-parking
 * view shows: an icon resource id, a title, a description and a list of side codes. Every method
 * first offers its arguments to PatchProxy.proxy and returns that result when it reports
 * isSupported; only otherwise does the local logic run. The icon, title and description methods
 * check level-0 obstacles first, then fall back on the status. Obstacle indices are sorted into
 * sides through the four shared ranges.
 */
package com.velveria.oc.m01.vehicle.view.parking.leave.service

import android.content.Context
import com.velveria.oc.m01.vehicle.R
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import obstacle.RunningObstacleModel
import upload.BaiduUploadManager.FloatObstacleStatus

internal class ObstacleDirections {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Side codes 1 to 4: floatObstacleTitle matches floatObstacleStatus against them, and
         * runningObstacleDirections puts them into its result.
         */
        private const val STATUS_LEFT = 1
        private const val STATUS_RIGHT = 2
        private const val STATUS_FRONT = 3
        private const val STATUS_BEHIND = 4

        // Obstacle index ranges for each side of the vehicle
        private val behindRange: IntRange = IntRange(6, 8)
        /**
         * Together with behindRange these cover indices 1 to 13 without overlap, so the order of
         * the when checks does not matter; an index such as 0 or 14 matches no side and is
         * ignored.
         */
        private val frontRange: IntRange = IntRange(1, 3)
        private val rightRange: IntRange = IntRange(4, 5)
        private val leftRange: IntRange = IntRange(9, 13)

        /**
         * Equal to this, the methods build text from the obstacle list; any other value sends them
         * to the status-driven branches.
         */
        const val STATUS_NONE = 0

        // Obstacle level: 0 is high, 1 is middle
        fun runningObstacleIcon(
            runningObstacleList: List<RunningObstacleModel>,
            @FloatObstacleStatus floatObstacleStatus: Int
        ): Int {
            // The arguments, a numeric id, and the parameter and return classes go to PatchProxy;
            // each method repeats this pattern with its own id.
            val patchProxyResult =
                PatchProxy.proxy(
                    arrayOf<Any>(runningObstacleList, floatObstacleStatus),
                    this,
                    changeQuickRedirect,
                    false,
                    5013060,
                    arrayOf<Class<*>>(
                        List::class.java,
                        Int::class.javaPrimitiveType!!
                    ),
                    Int::class.javaPrimitiveType!!
                )
            return if (patchProxyResult.isSupported) {
                patchProxyResult.result as Int
            } else runningObstacleList.any { it.level == 0 }
                .let {
                    // `it` tells whether any obstacle has level 0. A level-0 obstacle or a nonzero
                    // status gives pause-error, and status NONE without one gives running-warning.
                    // For example, levels [1, 2] with status 0 give running-warning, while the
                    // same list with status 3 gives pause-error.
                    when {
                        it -> R.drawable.leave_parking_pause_error
                        floatObstacleStatus == STATUS_NONE -> runningObstacleList.any { obIt -> obIt.level == 1 }
                            .let { warning ->
                                when {
                                    warning -> R.drawable.leave_parking_running_warning
                                    else -> R.drawable.leave_parking_running_warning
                                }
                            }
                        else -> R.drawable.leave_parking_pause_error
                    }
                }
        }

        fun runningObstacleTitle(
            context: Context,
            runningObstacleList: List<RunningObstacleModel>,
            @FloatObstacleStatus floatObstacleStatus: Int
        ): String {
            val patchProxyResult =
                PatchProxy.proxy(
                    arrayOf<Any>(context, runningObstacleList, floatObstacleStatus),
                    this,
                    changeQuickRedirect,
                    false,
                    5013059,
                    arrayOf<Class<*>>(
                        Context::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType!!
                    ),
                    String::class.java
                )
            return if (patchProxyResult.isSupported) {
                patchProxyResult.result as String
            } else runningObstacleList.any { it.level == 0 }
                .let { hasHighLevel ->
                    when {
                        // List-driven text is used when a level-0 obstacle exists or the status is
                        // NONE, so a level-0 obstacle outranks any float status; otherwise
                        // floatObstacleTitle supplies the title.
                        hasHighLevel || floatObstacleStatus == STATUS_NONE -> {
                            // With a level-0 obstacle only level-0 entries pick the side; without
                            // one every listed obstacle counts, whatever its level.
                            val obstacleList = when (hasHighLevel) {
                                true -> runningObstacleList.filter { it.level == 0 }
                                else -> runningObstacleList
                            }
                            // Front is the fallback when no index falls in any range, including
                            // for an empty list.
                            var direction =
                                context.resources.getString(R.string.leave_parking_top_title_running_obstacle_front)
                            // Flags for front, right, behind and left, in that order; a side hit
                            // several times stays at 1.
                            val directionSet = byteArrayOf(0, 0, 0, 0)
                            // Each match overwrites direction, so with a single side the text is
                            // that side's name however many obstacles sit there.
                            obstacleList.forEach {
                                when (it.index) {
                                    in frontRange -> {
                                        directionSet[0] = 1
                                        direction =
                                            context.resources.getString(R.string.leave_parking_top_title_running_obstacle_front)
                                    }
                                    in rightRange -> {
                                        directionSet[1] = 1
                                        direction =
                                            context.resources.getString(R.string.leave_parking_top_title_running_obstacle_right)
                                    }
                                    in behindRange -> {
                                        directionSet[2] = 1
                                        direction =
                                            context.resources.getString(R.string.leave_parking_top_title_running_obstacle_behind)
                                    }
                                    in leftRange -> {
                                        directionSet[3] = 1
                                        direction =
                                            context.resources.getString(R.string.leave_parking_top_title_running_obstacle_left)
                                    }
                                }
                            }
                            // Two or more set flags replace direction with the around string.
                            // Example: indices 2 and 7 give [1, 0, 1, 0], two flags, so around;
                            // indices 4 and 5 set only right, so the right string stays.
                            val directionStateList = directionSet.filter { it == 1.toByte() }.let {
                                if (it.size > 1) {
                                    direction =
                                        context.resources.getString(R.string.leave_parking_top_title_running_obstacle_around)
                                }
                                direction
                            }
                            // The chosen side string fills the format argument of the running
                            // title template.
                            context.resources.getString(
                                R.string.leave_parking_top_title_running_obstacle_running,
                                directionStateList
                            )
                        }
                        else -> floatObstacleTitle(context, floatObstacleStatus)
                    }
                }
        }

        /**
         * Status 1 to 4 map to the left, right, front and behind names, each wrapped in the same
         * float title template; status 2, for instance, yields the right name. Any other status,
         * NONE included, returns an empty string.
         */
        fun floatObstacleTitle(
            context: Context,
            @FloatObstacleStatus floatObstacleStatus: Int
        ): String {
            val patchProxyResult =
                PatchProxy.proxy(
                    arrayOf<Any>(context, floatObstacleStatus),
                    this,
                    changeQuickRedirect,
                    false,
                    5013062,
                    arrayOf<Class<*>>(
                        Context::class.java,
                        Int::class.javaPrimitiveType!!
                    ),
                    String::class.java
                )
            return if (patchProxyResult.isSupported) {
                patchProxyResult.result as String
            } else when (floatObstacleStatus) {
                STATUS_LEFT -> context.resources.getString(
                    R.string.leave_parking_top_title_float_obstacle_running,
                    context.resources.getString(R.string.leave_parking_top_title_float_obstacle_left)
                )
                STATUS_RIGHT -> context.resources.getString(
                    R.string.leave_parking_top_title_float_obstacle_running,
                    context.resources.getString(R.string.leave_parking_top_title_float_obstacle_right)
                )
                STATUS_FRONT -> context.resources.getString(
                    R.string.leave_parking_top_title_float_obstacle_running,
                    context.resources.getString(R.string.leave_parking_top_title_float_obstacle_front)
                )
                STATUS_BEHIND -> context.resources.getString(
                    R.string.leave_parking_top_title_float_obstacle_running,
                    context.resources.getString(R.string.leave_parking_top_title_float_obstacle_behind)
                )
                else -> ""
            }
        }


        fun runningObstacleDesc(
            context: Context,
            runningObstacleList: List<RunningObstacleModel>,
            @FloatObstacleStatus floatObstacleStatus: Int
        ): String {
            return PatchProxy.proxy(
                arrayOf<Any>(context, runningObstacleList, floatObstacleStatus),
                this,
                changeQuickRedirect,
                false,
                5013061,
                arrayOf<Class<*>>(
                    Context::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType!!
                ),
                String::class.java
            ).let {
                if (it.isSupported) {
                    it.result as String
                } else when {
                    // Checks run in a fixed order, so a level-0 obstacle yields the high-level
                    // text even when the status is nonzero.
                    runningObstacleList.any { obstacle -> obstacle.level == 0 } -> {
                        context.resources.getString(R.string.leave_parking_top_desc_running_obstacle_running_high_level)
                    }
                    // Without a level-0 obstacle, a nonzero status gives middle-level text without
                    // looking at the list.
                    floatObstacleStatus != STATUS_NONE -> {
                        context.resources.getString(R.string.leave_parking_top_desc_running_obstacle_running_middle_level)
                    }
                    else -> {
                        // With status NONE the list alone decides: middle if any obstacle has
                        // level 1, low otherwise; levels [2, 3] and an empty list both give low.
                        when {
                            runningObstacleList.any { obstacle -> obstacle.level == 1 } -> {
                                context.resources.getString(R.string.leave_parking_top_desc_running_obstacle_running_middle_level)
                            }
                            else -> {
                                context.resources.getString(R.string.leave_parking_top_desc_running_obstacle_running_low_level)
                            }
                        }
                    }
                }
            }
        }

        fun runningObstacleDirections(
            runningObstacleList: List<RunningObstacleModel>,
            @FloatObstacleStatus floatObstacleStatus: Int
        ): List<Int> {
            val patchProxyResult =
                PatchProxy.proxy(
                    arrayOf<Any>(runningObstacleList, floatObstacleStatus),
                    this,
                    changeQuickRedirect,
                    false,
                    5013063,
                    arrayOf<Class<*>>(
                        List::class.java,
                        Int::class.javaPrimitiveType!!
                    ),
                    List::class.java
                )
            return if (patchProxyResult.isSupported) {
                patchProxyResult.result as List<Int>
            } else ArrayList<Int>().let { directions ->
                floatObstacleStatus != STATUS_NONE && directions.add(STATUS_NONE)
                // Only level-0 obstacles contribute; each adds the code of the one range its index
                // falls in, and indices outside every range add nothing.
                runningObstacleList.filter { it.level == 0 }
                    .forEach {
                        when (it.index) {
                            in frontRange -> {
                                // The contains check keeps each code once, so three front
                                // obstacles add a single entry.
                                if (!directions.contains(STATUS_LEFT)) {
                                    directions.add(STATUS_LEFT)
                                }
                            }
                            in rightRange -> {
                                if (!directions.contains(STATUS_RIGHT)) {
                                    directions.add(STATUS_RIGHT)
                                }
                            }
                            in behindRange -> {
                                if (!directions.contains(STATUS_FRONT)) {
                                    directions.add(STATUS_FRONT)
                                }
                            }
                            in leftRange -> {
                                if (!directions.contains(STATUS_BEHIND)) {
                                    directions.add(STATUS_BEHIND)
                                }
                            }
                        }
                    }
                directions
            }
        }
    }
}
