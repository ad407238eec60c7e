/*
 * Integer codes for bookshelf edit events: start, exit and select all.
 */
package com.lanrolor.fantasyhouse.constant

object BookshelfEditEvent {

        const val START = 1
        const val EXIT = 2
        const val SELECT_ALL = 3


}
