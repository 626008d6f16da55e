package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.databinding.FormSpinnerBaseBinding
import app.listener.CarparkActionListener
import com.jalletia.woodsquare.R

class CarparkInputDialogFragment : DialogFragment() {
    var callback: CarparkActionListener? = null
    lateinit var viewBinding: FormSpinnerBaseBinding
    lateinit var carparkUnit: String

    var selectedPosition = 0
    lateinit var carparkNames: List<String>
    lateinit var elderexCarparks: List<Int>
    lateinit var showCarparksList: List<String>

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if(savedInstanceState != null) {
            childFragmentManager.backStackEntryCount
        }
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_input_data, container, false)
        // The layout must bind to FormSpinnerBaseBinding, otherwise this cast throws
        // ClassCastException.
        viewBinding = binding as FormSpinnerBaseBinding

        // The car park is passed on as "<level>@@@<lot>", the form MY_CAR_PARK_INFO is stored in,
        // with the level of the chosen car park, e.g. "-2@@@B2-15".
        viewBinding.tvValue1.setOnClickListener { v ->
            callback?.run {
                onAction(v, "${elderexCarparks[selectedPosition]}@@@${viewBinding.textInput.text}", 0)
            }
            dismiss()
        }

        // Load the carpark lists from the resources
        val carparkNamesArray = resources.getStringArray(R.array.carpark_names)
        carparkNames = carparkNamesArray.toList()
        val elderexCarparksArray = resources.getIntArray(R.array.elderex_carparks)
        elderexCarparks = elderexCarparksArray.toList()

        val showCarparksArray = resources.getStringArray(R.array.show_carpark_names)
        showCarparksList = showCarparksArray.toList()

        viewBinding.spinner.run {
            adapter = ArrayAdapter<String>(requireContext(),R.layout.item_textview,showCarparksList)
            // Spinner also reports its initial selection, so tvValue3 visibility is set for
            // position 0 without a tap.
            onItemSelectedListener = CarparkSpinnerListener(this@CarparkInputDialogFragment)
        }

        // Cancel: closes without passing anything on (the hint view passed on as a lot made the
        // listener save it and fail to read a level from it).
        viewBinding.tvValue2.setOnClickListener { dismiss() }
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Runs after onCreateView, so viewBinding is already initialized here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            // Once arguments exist they must carry a DATA string; a missing entry fails this cast.
            // An empty string leaves textInput as inflated.
            carparkUnit = arguments?.getString("DATA") as String
            if (carparkUnit.isNotEmpty()) {
                viewBinding.textInput.setText(carparkUnit)
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
