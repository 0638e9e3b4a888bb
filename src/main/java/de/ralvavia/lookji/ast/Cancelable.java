package de.ralvavia.lookji.ast;

import java.util.concurrent.ExecutionException;

// Interface to wait for or cancel an operation.
public interface Cancelable<T> {

  /**
   * Requests the operation to be canceled.
   */
boolean requestCancel();

  /**
   * Fetches the thing this Cancelable is responsible for.
   *
   * @return The result of the underlying operation or null, if it couldn't be retrieved.
   */
  T get() throws InterruptedException, ExecutionException;

  /** Waits for this to be finished or canceled. */
  void await() throws InterruptedException;
}
