package com.ibm.rcp.topology;

/**
 * A page of a composite application, or the application itself (the root, whose id is the
 * application's GUID and whose parent is null). Built by the topology handler from the application
 * definition.
 */
public class Navigation {
	private String id;
	private String name;
	/**
	 * The parent's id, not the parent object; getNavigation on the handler resolves it.
	 */
	private String parent;
	private String perspective;
	private String image;
	/**
	 * Hidden pages are still held in navigation. Whether a page is shown is decided where pages
	 * are listed.
	 */
	private boolean hidden;
	private Navigation[] navigation;

	/**
	 * The array is stored as passed, and getNavigation returns that same array.
	 */
	public Navigation(String id, String name, String parent, String perspective, String image,
			boolean hidden, Navigation[] navigation) {
		this.id = id;
		this.name = name;
		this.parent = parent;
		this.perspective = perspective;
		this.image = image;
		this.hidden = hidden;
		this.navigation = navigation;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/**
	 * The id of the enclosing page or application, or null for the application itself.
	 */
	public String getParent() {
		return parent;
	}

	/**
	 * The id of the perspective that shows this page.
	 */
	public String getPerspective() {
		return perspective;
	}

	/**
	 * The path of the page's image file, or null.
	 */
	public String getImage() {
		return image;
	}

	public boolean isHidden() {
		return hidden;
	}

	/**
	 * The child pages, hidden ones included.
	 */
	public Navigation[] getNavigation() {
		return navigation;
	}
}
