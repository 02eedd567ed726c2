/*
 * Click callback with no arguments. ClickableListRecyclerAdapter calls it only when one is set.
 */
package com.melsaro.mobilepoker.ui.common.adapter;

public interface OnItemClickListener {
  void onClick();
}
