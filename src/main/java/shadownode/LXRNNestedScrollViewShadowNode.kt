package shadownode

import com.facebook.react.uimanager.LayoutShadowNode

/**
 * Layout node of the "LXRNNestedScrollView" component: Yoga lays it out as a flex container like any
 * view group; the coordinator layout it hosts places the header and the scrolling content itself.
 */
class LXRNNestedScrollViewShadowNode : LayoutShadowNode()
