/*
 * Holds one book review with its text, like and reply counts, author and book images, and like
 * flag.
 */
package com.lanrolor.fantasyhouse.ui.main.community.data

/**
 * Equality and hashCode use every constructor property, so changing any of them alters its hash.
 */
data class UserBookReview(
    var content: String,
    var likecount: Int,
    var replycount: Int,
    var nickname: String,
    var commentid: Int,
    var createtime: Long,
    var replyUserCount: Int,
    var islike : Int,/*我喜欢这个书评，1为喜欢*/
    var bookImgurl : String,
    var userImgurl : String,
    var yd : Int,/*月点*/
)
