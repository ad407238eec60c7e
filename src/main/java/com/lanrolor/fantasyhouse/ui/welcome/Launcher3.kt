/*
 * Adds no behavior of its own and runs WelcomeActivity's startup flow unchanged.
 */
package com.lanrolor.fantasyhouse.ui.welcome

class Launcher3 : WelcomeActivity()
