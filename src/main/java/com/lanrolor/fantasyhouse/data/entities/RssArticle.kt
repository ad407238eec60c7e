/*
 * Declares an empty class with no fields, constructor parameters or members.
 */
package com.lanrolor.fantasyhouse.data.entities

class RssArticle
