/*
 * A bottom-sheet dialog over the reader shows the current book's cover, name and author above a
 * four-column grid of actions. show() passes the book URL through the fragment arguments, and
 * initData looks the book up in App.db. Tapping an item dismisses the dialog, then posts a
 * LiveEventBus event or, for the bookshelf item, sets ReadBook.inBookshelf and saves. initViews
 * must build the adapter before initData fills it.
 */
package com.lanrolor.fantasyhouse.ui.book.read

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.lanrolor.fantasyhouse.App
import com.lanrolor.fantasyhouse.R
import com.lanrolor.fantasyhouse.base.BaseDialogFragment
import com.lanrolor.fantasyhouse.base.adapter.ItemViewHolder
import com.lanrolor.fantasyhouse.base.adapter.RecyclerAdapter
import com.lanrolor.fantasyhouse.databinding.DialogReadBookMoreBinding
import com.lanrolor.fantasyhouse.databinding.ItemReadBookMoreBinding
import com.lanrolor.fantasyhouse.service.help.ReadBook
import com.lanrolor.fantasyhouse.ui.book.info.BookInfoActivity
import com.lanrolor.fantasyhouse.utils.viewbindingdelegate.viewBindingFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import org.jetbrains.anko.startActivity

class ReadBookMoreDialog : BaseDialogFragment() {

	companion object {
		/**
		 * Stores the URL under "bookUrl", the key initData reads back, and returns the dialog
		 * after show() has been called with the tag "readBookMoreDialog".
		 */
		fun show(fragmentManager: FragmentManager, bookUrl: String): ReadBookMoreDialog {
			val dialog = ReadBookMoreDialog()
			val bundle = Bundle()
			bundle.putString("bookUrl", bookUrl)
			dialog.arguments = bundle
			dialog.show(fragmentManager, "readBookMoreDialog")
			return dialog
		}

		/**
		 * These ids tie each Item to its branch in the when block in initViews, which picks the
		 * action for a tapped item.
		 */
		const val ID_ADD_BOOKMARK = 1

		const val ID_UPDATE_CHAPTER_LIST = 2

		const val ID_DIABLE_BOOK_SOURCE = 3

		const val ID_REPLACE_PURIFY = 4

		const val ID_SEARCH_CONTENT = 5

		const val ID_ADD_BOOKSHELF = 6

		const val ID_HELP = 7
	}

	/**
	 * checked only affects the icon tint in ItemsAdapter.convert: accent when true, black
	 * otherwise.
	 */
	data class Item(
		val id: Int,
		val name: String = "",
		val icon: Int,
		var checked: Boolean = false
	)

	interface Callback {
		fun selected(item: Item?)
	}

	private lateinit var adapter: ItemsAdapter
	private val binding: DialogReadBookMoreBinding by
	viewBindingFragment<DialogReadBookMoreBinding> { DialogReadBookMoreBinding.bind(it.requireView()) }



	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return this.layoutInflater.inflate(R.layout.dialog_read_book_more,container)
	}

	override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
		view.setBackgroundResource(R.color.transparent)
		// The order matters: initData calls adapter.setItems, and adapter is lateinit, so running
		// initData first would throw UninitializedPropertyAccessException.
		initViews()
		initData()
	}

	override fun onStart() {
		super.onStart()
		// The dialog window can be null, so the safe call skips styling. Otherwise the window is
		// full width and pinned to the bottom with the bottom-sheet animation and background.
		dialog?.window?.apply {
			setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
			setGravity(Gravity.BOTTOM)
			setWindowAnimations(R.style.BottomWindowAnim)
			this.setBackgroundDrawableResource(R.drawable.bg_bottom_dialog)
		}
	}

	private fun initData() = binding.run {
		// If the argument is missing or no book matches the URL, the header stays empty and gets
		// no click listener, but the action items are still added.
		arguments?.getString("bookUrl")?.let {
			App.db.bookDao.getBook(it)?.let { book ->
				ivCover.load(book.coverUrl, book.name, book.author)
				tvBookName.text = book.name
				tvBookAuthor.text =
					App.INSTANCE.resources.getString(R.string.author_show, book.author)
				root.setOnClickListener { _ ->
					requireActivity().startActivity<BookInfoActivity>(
						"name" to book.name,
						"author" to book.author
					)
				}
			}
		}
		val items = mutableListOf<Item>()
		items.add(
			Item(
				ID_ADD_BOOKMARK,
				resources.getString(R.string.bookmark_add),
				R.drawable.ic_read_bookmark
			)
		)

		// This item starts checked when the book is already on the shelf, so its icon shows the
		// accent tint.
		items.add(
			Item(
				ID_ADD_BOOKSHELF,
				resources.getString(R.string.add_to_shelf),
				R.drawable.ic_read_add,
				ReadBook.inBookshelf
			)
		)

		items.add(
			Item(
				ID_UPDATE_CHAPTER_LIST,
				resources.getString(R.string.update_toc),
				R.drawable.ic_read_refresh
			)
		)

		adapter.setItems(items)
	}

	private fun initViews() {
		adapter = ItemsAdapter(requireContext()) {
			it?.let {
				// The dialog is dismissed before any action runs, whichever item was tapped.
				dismiss()
				when (it.id) {
					ID_ADD_BOOKMARK -> LiveEventBus.get<Boolean>("addBookmark").post(true)
					ID_UPDATE_CHAPTER_LIST -> LiveEventBus.get<Boolean>("updateChapterList").post(true)
					ID_DIABLE_BOOK_SOURCE -> LiveEventBus.get<Boolean>("disableBookSource")
						.post(true)
					ID_REPLACE_PURIFY -> LiveEventBus.get<Boolean>("replacePurify").post(true)
					ID_SEARCH_CONTENT -> LiveEventBus.get<Boolean>("searchBookContent").post(true)
					ID_ADD_BOOKSHELF -> {
						// The branch only acts the first time. Once the book is on the shelf,
						// later taps do nothing, so there is no way to remove it from here.
						if (!ReadBook.inBookshelf) {
							ReadBook.inBookshelf = true
							ReadBook.saveRead()
							it.checked = ReadBook.inBookshelf
						}
					}
				}
			}
		}
		// Four columns, so each row holds up to four actions.
		binding.rvItems.layoutManager = GridLayoutManager(requireContext(), 4)
		binding.rvItems.adapter = adapter
	}

	class ItemsAdapter(context: Context, val callback: (Item?) -> Unit) :
		RecyclerAdapter<Item, ItemReadBookMoreBinding>(context) {

		override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemReadBookMoreBinding {
			return ItemReadBookMoreBinding.inflate(inflater)
		}

		override fun convert(
			holder: ItemViewHolder,
			binding: ItemReadBookMoreBinding,
			item: Item,
			payloads: MutableList<Any>
		) {
			binding.run {
				tvName.text = item.name
				ivIcon.setImageResource(item.icon)
				if (item.checked) {
					ivIcon.imageTintList =
						ResourcesCompat.getColorStateList(context.resources, R.color.accent, null)
				} else {
					ivIcon.imageTintList =
						ResourcesCompat.getColorStateList(context.resources, R.color.black, null)
				}
			}
		}

		override fun registerListener(holder: ItemViewHolder, binding: ItemReadBookMoreBinding) {
			holder.itemView.setOnClickListener {
				// The callback takes an Item?, and the lambda in initViews ignores a null item.
				callback.invoke(getItem(holder.adapterPosition))
			}
		}

	}
}
