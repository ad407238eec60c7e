package com.lanrolor.fantasyhouse.ui.main.community.data

/**
 * Every field is required and non-null; isLike is an Int flag, unlike the Boolean isadd in
 * ShowBook.
 */
data class BookReview(

    // 书评排序id
    var sortid: Int,
    // 书评id
    var commentid: Int,
    // 被评书籍的种类
    var way: Int,
    // 被评书籍的id
    var bookid: Int,
    // 书评内容
    var content: String,
    // 发表评论的用户id
    var userid: Int,
    // 额度
    var yd: Int,
    // 被评论用户的昵称
    var nickName: String,
    // 被评论的书籍的名称
    var bookName: String,
    var author: String,
    var replyCount: Int,
    var likeCount: Int,
    // 创建评论的时间
    var createTime: Long,
    // 用户是否对当前评论点赞了
    var isLike: Int,
    // 书籍封面图片地址
    var bookImgurl: String,
    // 用户头像图片地址
    var userImgurl: String,
    var headFrameUrl: String

)
