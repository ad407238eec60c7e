/*
 * Stores replacement rules. Both list queries sort by the order column, and the enabled query
 * matches isEnabled stored as 1.
 */
package com.lanrolor.fantasyhouse.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.lanrolor.fantasyhouse.data.entities.ReplaceRule

@Dao
interface ReplaceRuleDao {

    /**
     * Matches the key in either the name or the pattern text; an empty key matches every rule.
     */
    @Query("SELECT * FROM replace_rules WHERE name LIKE '%' || :key || '%' OR pattern LIKE '%' || :key || '%' ORDER BY `order`")
    fun observeSearch(key: String): LiveData<List<ReplaceRule>>

    @get:Query("SELECT * FROM replace_rules WHERE isEnabled = 1 ORDER BY `order`")
    val allEnabled: List<ReplaceRule>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg replaceRule: ReplaceRule)

    @Update
    fun update(vararg replaceRule: ReplaceRule)

    @Delete
    fun delete(vararg replaceRule: ReplaceRule)
}
