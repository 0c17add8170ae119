package com.evlavik.hsyp.view

import com.evlavik.hsyp.flea.ui.activity.WebViewActivity

/** The shop page screen is the flea module's WebViewActivity, which opens the "url" extra. */
typealias TBWebViewActivity = WebViewActivity
