/*
 * String keys that name events for a night-mode change, a chapter-count update, opening the side
 * menu, bookshelf edit mode and a bookshelf sort change.
 */
package com.lanrolor.fantasyhouse.constant

object SSEventBus {
    //接收事件：改变夜间模式
    const val CHANGE_NIGHT_MODE = "change_night_mode"
    //接收事件：更新目录
    const val UPDATE_CHAPTER_COUNT = "update_chapter_count"
    //接收事件：打开侧滑菜单
    const val OPEN_MENU = "open_menu"

    //书架编辑模式
    const val BOOKSHELF_EDIT_MODE = "bookshelf_edit_mode"
    //改变书架排序模式
    const val CHANGE_BOOKSHELF_SORT_MODE = "change_bookshelf_sort_mode"
}
