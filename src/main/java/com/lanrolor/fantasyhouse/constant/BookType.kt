/*
 * Integer book type codes for default and audio, plus a separate string constant named local.
 */
package com.lanrolor.fantasyhouse.constant

object BookType {

    const val default = 0x00000000
    const val audio = 0x00000001

    const val local = "loc_book"

}
