package com.obrotec.planner;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.income.expense.budgetorganizer.dailyplanner";

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "1.2.2";

  public static final int VERSION_CODE = 6;
}
