package app.core

/** Told of a result. */
interface ResultListener<R>
