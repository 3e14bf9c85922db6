/*
 * Declares a staggered-grid decoration with only ItemDecoration's default behaviour.
 */
package com.zalbevex.myy.widget

import androidx.recyclerview.widget.RecyclerView

class ItemStaggeredGridDecorator : RecyclerView.ItemDecoration()
