/*
 * Holds the bookshelf's collections and maps them onto one flat, sectioned list of positions, as
 * used by a list or grid adapter. Each change to the collection list or to its contents ends in
 * recalculateSize, which drops empty collections and rebuilds the headers list of section start
 * offsets and the total size. The position methods (getHeaderIndex, getEntitlement,
 * getGridPosition and the rest) rely on those offsets being current. Other methods find
 * entitlements by bid across every collection and patch their metadata, download state or search
 * ranking in place.
 */
package com.taldaro.oup.ces.data.collection;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fenvezo.date.DateUtils;
import com.taldaro.container.bookshelf.BaseBookshelfTab;
import com.taldaro.database.Download;
import com.taldaro.oup.ces.data.product.Book;
import com.taldaro.oup.ces.data.product.Entitlement;
import com.taldaro.oup.ces.data.product.Pack;

import search.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class Collections {

	/**
	 * Ordered sections. Index i matches headers.get(i), and recalculateSize keeps only non-empty
	 * collections plus the default bookshelf.
	 */
	private ArrayList<Collection> collections;
	/**
	 * Flat start position of each collection, as a running sum of the sizes before it. For
	 * example, sizes 5 and 4 give [0, 5].
	 */
	private ArrayList<Integer> headers;
	private int size;

	public static final String SORT_TYPE = "sort_type";
	public static final String PREFERENCE_NAME = "SETTING";

	public Collections() {
		this.collections = new ArrayList<Collection>();
		this.headers = new ArrayList<Integer>();
		this.size = 0;
	}

	/**
	 * Empties both lists and then sets them to null, so the object holds no lists afterwards.
	 */
	public void clear() {
		if (collections != null) {
			collections.clear();
		}
		collections = null;

		if (headers != null) {
			headers.clear();
		}
		headers = null;

		size = 0;
	}

	public void addCollection(int index, Collection collection) {
		if (collections != null) {
			if (!collections.contains(collection)) {
				collections.add(index, collection);
			}
		}
		recalculateSize();
	}

	/**
	 * When an equal collection is already present, no new section is added. Instead the expiry of
	 * every non-perpetual entry with the same pid is merged.
	 */
	public void addCollection(Collection collection) {
		if (collections != null) {
			if (!collections.contains(collection)) {
				collections.add(collection);
			} else {
				for (Collection _collection : collections) {
					if (collection.pid.equals(_collection.pid)) {
						if (_collection.isPerpetualLicence()) {
							continue;
						}
						// An expired entry always takes the incoming state. An active one takes it
						// only if the incoming expiry is empty or later, so a licence is never
						// shortened by an older duplicate.
						if (_collection.expired) {
							_collection.expired = collection.expired;
							_collection.expiryDate = collection.expiryDate;
						} else if (TextUtils.isEmpty(collection.expiryDate) || DateUtils.isAfter(collection.expiryDate, _collection.expiryDate)) {
							_collection.expired = collection.expired;
							_collection.expiryDate = collection.expiryDate;
						}
					}
				}
			}
		}
		recalculateSize();
	}

	public void filterInvalidProducts() {
		if (collections == null || collections.size() == 0) {
			return;
		}
		for (Collection collection : collections) {
			collection.filterInvalidEntitlements();
		}
		recalculateSize();
	}

	public void removeEntitlement(String bid) {
		for (Collection collection : collections) {
			collection.removeEntitlement(bid);
		}
		recalculateSize();
	}

	private boolean missingDefaultCollection() {
		for (Collection collection : collections) {
			if (collection.isMyBookshelf()) {
				return false;
			}
		}
		return true;
	}

	public Entitlement getEntitlement(String bid) {
		Entitlement entitlement = null;
		for (Collection collection : collections) {
			entitlement = collection.getEntitlement(bid);
			if (entitlement != null) {
				break;
			}
		}
		return entitlement;
	}

	public ArrayList<Collection> getCollections() {
		return collections;
	}

	public void setViewType(int viewType) {
		if (collections == null) {
			return;
		}
		for (Collection collection : collections) {
			collection.setViewType(viewType);
		}
		recalculateSize();
	}

	public int getViewType() {
		// Uses the first collection's view type, and falls back to 200 when there are no
		// collections.
		return (collections != null && collections.size() > 0) ? collections.get(0).getViewType() : 200;
	}

	public void restoreSortOption(Context context) {
		if (collections == null || collections.size() == 0) {
			return;
		}
		SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
		for (Collection collection : collections) {
			// The preference key is per pack, e.g. pid "p1" reads "p1_sort_type". The default is
			// 1.
			collection.setSortType(preferences.getInt(collection.pid + "_" + SORT_TYPE, 1));
		}
	}

	public void bindMetadata(ArrayList<Book> bookList) {
		if (bookList != null && bookList.size() != 0) {
			for (Book book: bookList) {
				bindMetadata(book);
			}
		}
	}

	public void bindMetadata(Book book) {
		if (book == null || book.bid == null) {
			return;
		}
		if (collections == null || collections.size() <= 0) {
			return;
		}

		for (Collection collection : collections) {
			collection.bindMetadata(book);
		}
	}

	public void bindStatus(Context context, String bid) {
		if (collections == null || collections.size() <= 0) {
			return;
		}

		for (Collection collection : collections) {
			Entitlement entitlement = collection.getEntitlement(bid);
			if (entitlement == null || entitlement.book == null) {
				continue;
			} else if (!bid.equals(entitlement.book.bid)) {
				continue;
			}
			entitlement.book.setStatus(context);
		}
	}

	public void bindPackdata(ArrayList<Pack> packList) {
		if (packList != null && packList.size() != 0) {
			for (Pack pack: packList) {
				bindPackdata(pack);
			}
		}
	}

	public void bindPackdata(Pack pack) {
		if (pack == null || pack.cid == null) {
			return;
		}
		if (collections == null || collections.size() <= 0) {
			return;
		}

		for (Collection collection : collections) {
			// Copies the pack's display fields onto every collection whose pid equals the pack's
			// cid.
			if (pack.cid.equals(collection.pid)) {
				collection.title = pack.title;
				collection.description = pack.description;
				collection.thumbnail = pack.thumb_url;
				collection.eCommerceURL = pack.eCommerceURL;
			}
		}
	}

	public void lastOpen(Download download) {
		for (int index = 0; index < collections.size(); index++) {
			Entitlement entitlement = collections.get(index).getEntitlement(download.bid);
			if (entitlement != null) {
				entitlement.lastOpen();
			}
		}
	}

	public void updateDownloadStatus(String bid, int status) {
		for (Collection collection : collections) {
			Entitlement entitlement = collection.getEntitlement(bid);
			if (entitlement == null || entitlement.book == null) {
				continue;
			}
			entitlement.book.status = status;
			// Status 7 discards the attached download record. Any other status is mirrored onto
			// the record if one exists.
			if (status == 7) {
				entitlement.book.download = null;
			} else if (entitlement.book.download != null) {
				entitlement.book.download.status = status;
			}
		}
	}

	public void updateDownloadProgress(String bid, long downloaded) {
		for (Collection collection : collections) {
			Entitlement entitlement = collection.getEntitlement(bid);
			if (entitlement == null || entitlement.book == null) {
				continue;
			}
			entitlement.book.downloaded = downloaded;
			if (entitlement.book.download != null) {
				entitlement.book.download.downloaded = downloaded;
			}
		}
	}

	/**
	 * Returns one result per bid across all collections. When a bid appears in several
	 * collections, a later match replaces the earlier one if SearchResult.compare ranks it ahead
	 * (a negative result).
	 */
	public List<SearchResult> search(String text) {
		List<SearchResult> searched = new ArrayList<SearchResult>();
		for (Collection container : collections) {
			for (Entitlement book : container.searchEntitlements(text)) {
				if (isAlreadySearched(searched, book)) {
					// replace an earlier result for the same book when the new one ranks ahead of it
					for (SearchResult search : searched) {
						if (search.matches(book.bid) && search.compare(container, book) < 0) {
							// Removing inside the loop is safe here only because of the break
							// right after.
							searched.remove(search);
							searched.add(new SearchResult(container, book));
							break;
						}
					}
				} else {
					searched.add(new SearchResult(container, book));
				}
			}
		}
		return searched;
	}

	private static boolean isAlreadySearched(List<SearchResult> searched, Entitlement book) {
		for (SearchResult search : searched) {
			if (search.matches(book.bid)) {
				return true;
			}
		}
		return false;
	}

	public int size() {
		return size;
	}

	public Entitlement getEntitlement(int position) {
		int index = getHeaderIndex(position);
		Collection collection = collections.get(index);
		// The offset from the section header gives the entitlement index. One more slot is
		// subtracted for the default bookshelf. For example, with the header at 5 and position 7,
		// a normal collection yields index 1.
		return collection.getEntitlement(position - getHeaderPositionForItem(position) - (collection.isMyBookshelf() ? 2 : 1));
	}

	public ArrayList<Integer> getPositions(String bid) {
		ArrayList<Integer> positions = new ArrayList<Integer>();
		for (int index = 0; index < collections.size(); index++) {
			if (collections.get(index).getEntitlementPosition(bid) != -1) {
				// Converts each collection-local index into a flat position by adding that
				// collection's header offset. There is one entry per collection holding the bid.
				positions.add(collections.get(index).getEntitlementPosition(bid) + getHeaderPosition(index));
			}
		}
		return positions;
	}

	public boolean isHeader(int position) {
		return headers.contains(position);
	}

	protected int getHeaderPositionForItem(int position) {
		return headers.get(getHeaderIndex(position));
	}

	protected int getHeaderPosition(int location) {
		return headers.get(location);
	}

	public Collection getParentCollection(int selectedPosition) {
		int headerIndex = getHeaderIndex(selectedPosition);
		return collections.get(headerIndex);
	}

	/**
	 * Walks back from the last header to the nearest one at or before the position. With headers
	 * [0, 5, 9] and position 7, it skips 9 and returns index 1. Positions before every header fall
	 * to 0.
	 */
	protected int getHeaderIndex(int position) {
		int index = headers.size() - 1;
		while (index > 0 && headers.get(index) > position) {
			index--;
		}
		return Math.max(0, index);
	}

	public boolean isFirstChildOfCollection(int position) {
		return (getHeaderPositionForItem(position) + 1) == position;
	}

	public boolean isFirstRowOfCollection(int position) {
		int headerPosition = getHeaderPositionForItem(position);
		// True for the COLUMN_COUNT positions just after the header, i.e. positions header+1
		// through header+COLUMN_COUNT.
		return headerPosition < position && headerPosition + BaseBookshelfTab.COLUMN_COUNT >= position;
	}

	/**
	 * Returns null when no collection with this pid holds the bid. If several match, the last
	 * match's range wins.
	 */
	public int[] fromTo(String pid, String bid) {
		int[] range = null;
		for (int index= 0; index < collections.size(); index++) {
			if (pid.equals(collections.get(index).pid)) {
				if (collections.get(index).getEntitlement(bid) == null) {
					continue;
				}
				range = collections.get(index).fromTo(bid);
				// Shifts the collection-local range into flat positions.
				range[0] = range[0] + getHeaderPosition(index);
				range[1] = range[1] + getHeaderPosition(index);
				// Sorts with type 1 only after the range has been read. The returned range
				// therefore describes the order from before this sort.
				collections.get(index).sort(1);
			}
		}
		return range;
	}

	public Collection getCollection(String pid) {
		if (collections != null && !TextUtils.isEmpty(pid)) {
			for (Collection collection: collections) {
				if (pid.equals(collection.pid)) {
					return collection;
				}
			}
		}
		return null;
	}

	public int getGridPosition(int position) {
		// Gives the column within a row. For example, with a column count of 3, header 5 and
		// position 10, the result is (10-5-1)%3 = 1.
		return ((position - getHeaderPositionForItem(position) - 1) % BaseBookshelfTab.COLUMN_COUNT);
	}

	public void expandStatus(String pid, boolean isExpanded) {
		if (collections == null) {
			return;
		}
		for (Collection collection : collections) {
			if (collection.pid != null && collection.pid.equals(pid)) {
				collection.setExpand(isExpanded);
				break;
			}
		}
		// Runs even when no pid matched, because expanding changes the size the collection
		// reports.
		recalculateSize();
	}

	/**
	 * Must run after any change to membership, expansion, view type or entitlements. Otherwise
	 * headers and size no longer match the collections, and the position lookups return wrong
	 * items.
	 */
	public void recalculateSize() {
		int size = 0;
		headers.clear();
		// drop empty collections, except the default bookshelf
		collections.removeIf(collection -> (collection.getEntitlements() == null || collection.getEntitlements().size() == 0) && !collection.isMyBookshelf());
		for (Collection collection : collections) {
			headers.add(size);
			size += collection.size();
		}
		this.size = size;
	}

	public boolean isAddBook(int position) {
		if (collections.isEmpty()) {
			return false;
		}
		Collection collection = collections.get(0);
		// Only position 1 of an expanded first collection whose pid is "packid" counts.
		return "packid".equals(collection.pid) && collection.isExpand() && position == 1;
	}

	/**
	 * Builds a separate Collections holding copies of only the collections that have local
	 * entitlements. The original is left unchanged.
	 */
	public Collections filterLocalCollections() {
		int viewType = getViewType();
		Collections filteredCollections = new Collections();
		for (Collection collection : getCollections()) {
			if (collection.hasLocalEntitlements()) {
				Collection filtered = collection.copy();
				filteredCollections.addCollection(filtered);
			}
		}
		// Inserts an empty default collection at the front whenever no copy is the default
		// bookshelf, so the filtered view always keeps a first section.
		if (filteredCollections.missingDefaultCollection()) {
			Collection collection = new Collection(viewType);
			filteredCollections.addCollection(0, collection);
		}
		return filteredCollections;
	}
}
