/*
 * How a resolved link is opened: as a React page, as a native function call, or in a WebView.
 * LXLinkInterceptorTypeCheck sets it on the LinkModel; callers mount a page only for REACT_VIEW.
 */
package com.prilania.shell.react.link

enum class LinkModelType { REACT_VIEW, FUNCTION_CALL, WEB_VIEW }
