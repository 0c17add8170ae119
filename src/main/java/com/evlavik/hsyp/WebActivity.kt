package com.evlavik.hsyp

import com.evlavik.hsyp.flea.ui.activity.WebViewActivity

/** The web page screen callers name WebActivity is the flea module's WebViewActivity ("url" extra). */
typealias WebActivity = WebViewActivity
