package com.evlavik.hsyp.view.order

/**
 * The label/value row adapter of OderInDetailFragment. OrderTextAdapter beside it is exactly that
 * adapter (same constructor, same row ids of adapter_order_detail), so this is its other name.
 */
typealias OderInDetailAdapter = OrderTextAdapter
