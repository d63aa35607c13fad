package app.onboarding;

public final class SetupNavCallback implements h9.a_2 {
    public final int mode;
    public final e2.D_2 navController;

    public SetupNavCallback(int mode, e2.D_2 navController) {
        this.mode = mode;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // Modes 0 and 2 navigate to the "language" and "email" routes. Every other mode, including
        // 1 and 3, calls m() on the controller.
        switch (this.mode) {
            case 0:
                e2.D_2.l(this.navController, "language");
                return U8.B_2.a;
            case 1:
                this.navController.m();
                return U8.B_2.a;
            case 2:
                e2.D_2.l(this.navController, "email");
                return U8.B_2.a;
            case 3:
                this.navController.m();
                return U8.B_2.a;
            default:
                this.navController.m();
                return U8.B_2.a;
        }
    }
}
