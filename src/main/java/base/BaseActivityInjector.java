package base;

public interface BaseActivityInjector { void injectBaseDialog(BaseActivity instance); }
