package app.di;

/**
 * Only stores the three components. ActivityComponentImpl.h() creates it and passes itself as
 * activityComponent.
 */
public final class ServiceComponentBuilder { 
  public final SingletonComponentImpl singletonComponent;
  public final ActivityRetainedCImpl activityRetainedComponent;
  public final ActivityComponentImpl activityComponent;
  public ServiceComponentBuilder( SingletonComponentImpl singletonComponent,  ActivityRetainedCImpl activityRetainedComponent,  ActivityComponentImpl activityComponent) { 
     this.singletonComponent = singletonComponent; 
     this.activityRetainedComponent = activityRetainedComponent; 
     this.activityComponent = activityComponent;
  } 
}
