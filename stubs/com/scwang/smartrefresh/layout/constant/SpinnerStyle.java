/*
 * Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh), which no registry serves here:
 * only the members MainJinXingFragment calls, written from that caller.
 */
package com.scwang.smartrefresh.layout.constant;

/** How a header or footer moves while pulled. */
public enum SpinnerStyle { Translate, Scale, FixedBehind }
