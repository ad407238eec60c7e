package com.lanrolor.fantasyhouse.model.bookshelf

/**
 * An ad tile among the shelf's items; the bookshelf adapters give it its own view type.
 */
class BookshelfAd
