package de.ralvavia.lookji.ast;

/**
 * An image of an IImageList.
 */
public interface IImage {
}
