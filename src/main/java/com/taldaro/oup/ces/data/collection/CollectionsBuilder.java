/*
 * Assembles a Collections object from fetched assignments, licences, book metadata and pack
 * details. Set the inputs with the chained setters, then call build. Pack-level assignments and
 * licences each become their own collection. Book-level ones are gathered into a single default
 * collection, which build places at index 0.
 */
package com.taldaro.oup.ces.data.collection;

import com.taldaro.oup.ces.data.product.Assignment;
import com.taldaro.oup.ces.data.product.Book;
import com.taldaro.oup.ces.data.product.Entitlement;
import com.taldaro.oup.ces.data.product.License;
import com.taldaro.oup.ces.data.product.Pack;

import java.util.ArrayList;

public class CollectionsBuilder {

	private int viewType;
	private int sortType;
	private ArrayList<Assignment> assignments;
	private ArrayList<License> licenses;
	private ArrayList<Book> books;
	private ArrayList<Pack> packs;

	public Collections build() {
		Collections collections = new Collections();
		Collection collection = new Collection(viewType, sortType);
		if (assignments != null && assignments.size() > 0) {
			for (Assignment assignment : assignments) {
				if (assignment.isPack()) {
					// Each addCollection here recalculates the layout, which removes pack
					// collections that have no entitlements.
					collections.addCollection(assignment.convertToCollection(viewType));
				} else if (assignment.isBook()) {
					collection.addEntitlement(new Entitlement(assignment));
				}
			}
		}
		if (licenses != null && licenses.size() > 0) {
			for (License license : licenses) {
				if (license.isPack()) {
					collections.addCollection(license.convertToCollection(viewType));
				} else if (license.isBook()) {
					collection.addEntitlement(new Entitlement(license));
				}
			}
		}
		// Added after the packs so it can be inserted at the front, ahead of every pack
		// collection.
		collections.addCollection(0, collection);
		collections.bindMetadata(books);
		collections.bindPackdata(packs);
		// Runs last, once metadata and pack details have been bound to every collection.
		collections.filterInvalidProducts();
		return collections;
	}

	public CollectionsBuilder setViewType(int viewType) {
		this.viewType = viewType;
		return this;
	}

	public CollectionsBuilder setSortType(int sortType) {
		this.sortType = sortType;
		return this;
	}

	public CollectionsBuilder setAssignments(ArrayList<Assignment> assignments) {
		this.assignments = assignments;
		return this;
	}

	public CollectionsBuilder setLicenses(ArrayList<License> licenses) {
		this.licenses = licenses;
		return this;
	}

	public CollectionsBuilder setBooks(ArrayList<Book> books) {
		this.books = books;
		return this;
	}

	public CollectionsBuilder setPacks(ArrayList<Pack> packs) {
		this.packs = packs;
		return this;
	}
}
