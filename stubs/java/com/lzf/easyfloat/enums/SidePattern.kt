// Stand-in for EasyFloat (com.lzf.easyfloat), not served: which side a dragged float sticks to.
package com.lzf.easyfloat.enums

enum class SidePattern {
    DEFAULT, LEFT, RIGHT, TOP, BOTTOM, LEFT_RIGHT, TOP_BOTTOM, RESULT_LEFT, RESULT_RIGHT, RESULT_TOP,
    RESULT_BOTTOM, RESULT_HORIZONTAL, RESULT_VERTICAL, RESULT_SIDE
}
