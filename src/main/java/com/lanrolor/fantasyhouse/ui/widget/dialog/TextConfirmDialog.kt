package com.lanrolor.fantasyhouse.ui.widget.dialog

/**
 * 文本弹窗
 */
class TextConfirmDialog
