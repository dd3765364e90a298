/*
 * Labels Navigation nodes with their name and an image loaded from the node's file path. Each
 * path's image is created once and kept in an inner cache; dispose releases every cached image, so
 * the provider must be disposed once the viewer is finished with it.
 */
package com.ibm.rcp.topology.ui;

import com.ibm.rcp.topology.Navigation;

import java.io.File;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;

public class TopologyNavLabelProvider implements ILabelProvider {
	private class ImageRegistry {
		private Map<String, Image> cache = new HashMap<String, Image>();

		ImageRegistry() {
		}

		/**
		 * On the first request for a path, builds a file URL and creates the image; on
		 * MalformedURLException nothing is cached and null is returned, so a later call tries
		 * again.
		 */
		public Image getImage(String path) {
			Image image = cache.get(path);
			if (image == null) {
				try {
					image = ImageDescriptor.createFromURL(new File(path).toURL()).createImage();
					cache.put(path, image);
				} catch (MalformedURLException e) {
				}
			}
			return image;
		}

		/**
		 * Disposes each cached image but leaves the entries in the map.
		 */
		public void dispose() {
			Iterator<Map.Entry<String, Image>> iterator = cache.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, Image> entry = iterator.next();
				entry.getValue().dispose();
			}
		}
	}

	private ImageRegistry cache = new ImageRegistry();

	public Image getImage(Object element) {
		if (element instanceof Navigation) {
			String image = ((Navigation) element).getImage();
			if (image != null) {
				return cache.getImage(image);
			}
		}
		return null;
	}

	/**
	 * Casts without a check, so a non-Navigation element throws ClassCastException.
	 */
	public String getText(Object element) {
		return ((Navigation) element).getName();
	}

	public void addListener(ILabelProviderListener listener) {
	}

	public void dispose() {
		cache.dispose();
	}

	/**
	 * Returning false means no property change ever forces a relabel.
	 */
	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	public void removeListener(ILabelProviderListener listener) {
	}
}
