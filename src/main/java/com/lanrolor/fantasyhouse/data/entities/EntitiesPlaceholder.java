/*
 * Declares an empty final class with no fields or methods of its own.
 */
package com.lanrolor.fantasyhouse.data.entities;

public final class EntitiesPlaceholder {
}
