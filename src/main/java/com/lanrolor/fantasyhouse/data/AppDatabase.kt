/*
 * Declares the app's Room database with its twelve entity tables and the DAO getters Room
 * implements, and builds it through createDatabase. The schema is version 2 with no exported
 * schema file. A version change that has no migration is met by dropping and recreating the
 * tables, which loses the stored data. The group rows are seeded in the create callback, which
 * runs when the database file is first created.
 */
package com.lanrolor.fantasyhouse.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.data.dao.BookChapterDao
import com.lanrolor.fantasyhouse.data.dao.BookDao
import com.lanrolor.fantasyhouse.data.dao.BookGroupDao
import com.lanrolor.fantasyhouse.data.dao.BookSourceDao
import com.lanrolor.fantasyhouse.data.dao.BookSourceQualityDao
import com.lanrolor.fantasyhouse.data.dao.BookmarkDao
import com.lanrolor.fantasyhouse.data.dao.CacheDao
import com.lanrolor.fantasyhouse.data.dao.ReadRecordDao
import com.lanrolor.fantasyhouse.data.dao.ReplaceRuleDao
import com.lanrolor.fantasyhouse.data.dao.SearchBookDao
import com.lanrolor.fantasyhouse.data.dao.SearchKeywordDao
import com.lanrolor.fantasyhouse.data.dao.WebBookmarkDao
import com.lanrolor.fantasyhouse.data.entities.Book
import com.lanrolor.fantasyhouse.data.entities.BookChapter
import com.lanrolor.fantasyhouse.data.entities.BookGroup
import com.lanrolor.fantasyhouse.data.entities.BookSource
import com.lanrolor.fantasyhouse.data.entities.BookSourceQuality
import com.lanrolor.fantasyhouse.data.entities.Bookmark
import com.lanrolor.fantasyhouse.data.entities.Cache
import com.lanrolor.fantasyhouse.data.entities.ReadRecord
import com.lanrolor.fantasyhouse.data.entities.ReplaceRule
import com.lanrolor.fantasyhouse.data.entities.SearchBook
import com.lanrolor.fantasyhouse.data.entities.SearchKeyword
import com.lanrolor.fantasyhouse.data.entities.WebBookmark

@Database(
    entities = [Book::class, BookGroup::class, BookSource::class, BookChapter::class,
        SearchBook::class, SearchKeyword::class, WebBookmark::class, Cache::class,
        ReadRecord::class, BookSourceQuality::class, ReplaceRule::class, Bookmark::class],
    version = 2,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    /**
     * Room's generated subclass implements each getter, so adding a DAO means adding its getter
     * here.
     */
    abstract val bookDao: BookDao
    abstract val bookGroupDao: BookGroupDao
    abstract val bookSourceDao: BookSourceDao
    abstract val bookChapterDao: BookChapterDao
    abstract val searchBookDao: SearchBookDao
    abstract val searchKeywordDao: SearchKeywordDao
    abstract val cacheDao: CacheDao
    abstract val readRecordDao: ReadRecordDao
    abstract val webBookmarkDao: WebBookmarkDao
    abstract val bookSourceQualityDao: BookSourceQualityDao
    abstract val replaceRuleDao: ReplaceRuleDao
    abstract val bookmarkDao: BookmarkDao

    companion object {
        /**
         * The file name under the app's database directory; changing it starts a fresh, empty
         * database.
         */
        private const val DATABASE_NAME = "fantasyhouse.db"

        /**
         * Screens read the database on the main thread, so main-thread queries are allowed. A new
         * database gets the two fixed groups the shelf reads: -2 for local books and -4 for books
         * in no group.
         */
        fun createDatabase(context: Context): AppDatabase =
            Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .addCallback(object : Callback() {
                    // Room calls this while creating a new file, after the tables exist, so the
                    // inserts below can target book_groups.
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        // order is backticked because ORDER is an SQL keyword. Both seeded rows
                        // get order 0, and their negative ids keep them out of the groupId > 0
                        // queries in BookGroupDao.
                        val sql = "INSERT INTO book_groups (groupId, groupName, `order`) VALUES (?, ?, 0)"
                        // Each group name comes from a string resource, so it is stored in the
                        // language active when the file is created.
                        db.execSQL(sql, arrayOf<Any>(-2L, context.getString(R.string.group_local)))
                        db.execSQL(sql, arrayOf<Any>(-4L, context.getString(R.string.group_none)))
                    }
                })
                .build()
    }
}
