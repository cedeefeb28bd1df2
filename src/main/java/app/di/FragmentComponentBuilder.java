/*
 * Groups the singleton, activity-retained and activity components, widest scope first, so code
 * that builds a fragment scope has each enclosing level at hand. The fields are final and
 * unchecked, so a null passed in stays null.
 */
package app.di;

/**
 * Only stores the three components. ActivityComponentImpl.fragmentComponentBuilder() creates it
 * and passes itself as activityComponent.
 */
public final class FragmentComponentBuilder { 
  public final SingletonComponentImpl singletonComponent;
  public final ActivityRetainedCImpl activityRetainedComponent;
  public final ActivityComponentImpl activityComponent;
  public FragmentComponentBuilder( SingletonComponentImpl singletonComponent,  ActivityRetainedCImpl activityRetainedComponent,  ActivityComponentImpl activityComponent) { 
     this.singletonComponent = singletonComponent; 
     this.activityRetainedComponent = activityRetainedComponent; 
     this.activityComponent = activityComponent;
  } 
}
