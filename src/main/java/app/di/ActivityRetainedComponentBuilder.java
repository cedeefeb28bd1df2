/*
 * Holder carrying only the singleton component; it defines no build step itself.
 */
package app.di;

public final class ActivityRetainedComponentBuilder { 
  public final SingletonComponentImpl singletonComponent;
  public ActivityRetainedComponentBuilder( SingletonComponentImpl singletonComponent) { 
     this.singletonComponent = singletonComponent;
  } 
}
