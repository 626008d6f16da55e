package app.update

class UpdateEventHolder {


    /**
     * Created once per holder instance and never reassigned.
     */
    val events = bd.b_2<String>()
}
