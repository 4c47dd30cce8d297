/*
 * Drives a form for activating a new user under the logged-in one, with a presenter built on this
 * activity so it can read form values and report back through the IActivationView methods. Submit
 * hands control to the presenter's validateActivation, while callActivationPresenter and
 * confirmClick show a confirmation dialog whose confirm button sends everything to ActivateUser.
 * Listeners set up in onCreate keep shared state up to date: the role code, the parent and upline
 * ids, whether an upline is required, the checked service codes and the chosen birth date. These
 * are read only at confirmation time. After a success the form is cleared and a fresh generated
 * name is requested.
 */
package com.pelrovo.userActivation;

import android.app.DatePickerDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.pelrovo.R;
import com.pelrovo.adapter.UplineTextAdapter;
import com.pelrovo.alert.AlertImpl;
import com.pelrovo.databinding.ActivityActivationBinding;
import com.pelrovo.json.UplinePojo;
import com.pelrovo.progressDialog.CustomProgressDialog;
import com.pelrovo.userContent.AllMessages;
import com.pelrovo.userContent.SpinnerData;
import com.pelrovo.userContent.UserDetails;
import com.pelrovo.userContent.UserType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class UserActivationActivity extends AppCompatActivity implements IActivationView {
    /**
     * Generated binding for the activation layout; every view access in this class goes through
     * it, so it must be set first in onCreate.
     */
    ActivityActivationBinding activationBinding;
    CustomProgressDialog progressDialog;
    IActivationPresenter activationPresenter;
    ArrayAdapter<String> requestToAdapter;
    AlertImpl alert;
    /**
     * Codes of the checked services, in the order they were ticked; sent as its toString form,
     * e.g. ticking Mobile then DTH gives "[1, 2]".
     */
    List<String> serviceList;
    Context context = this;
    DatePickerDialog.OnDateSetListener date;
    Calendar myCalendar = Calendar.getInstance();
    /**
     * Formatted birth date "dd/MM/yyyy", kept apart from the text field; empty until a valid adult
     * date is picked.
     */
    String strDate = "";
    /**
     * Role code sent to ActivateUser; written by onCreate, the role spinner listener and the
     * upline pick, so the last of these wins.
     */
    String UserTypeId = "";
    /**
     * Parent id sent to ActivateUser: either ownParentId or the user id of the picked upline.
     */
    String parentId ="";
    /** The parent onCreate works out for the caller; parentId goes back to it when no upline is picked. */
    String ownParentId ="";
    /**
     * User id of the picked upline, empty when none is picked; callActivationPresenter checks it
     * to tell whether a pick was made.
     */
    String UId ="";
    /**
     * True while the Retailer role is selected, which makes an upline pick mandatory before
     * confirmation.
     */
    Boolean selectUplineFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("Tagg"," onCreate() gets called");
        activationBinding=DataBindingUtil.setContentView(this,R.layout.activity_activation);
        progressDialog=new CustomProgressDialog(this);
        activationPresenter=new ActivationPresenter(this);
        alert=new AlertImpl(this);
        setSupportActionBar((Toolbar)findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("User Activation");
        SpannableString title = new SpannableString("User Activation");
        // The span covers the whole title, so all of it is drawn white; the next line replaces the
        // plain title set above.
        title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)),0,"User Activation".length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(title);
        activationBinding.LayUpline.setVisibility(View.GONE);

        /******* Role list and parent id depend on the logged-in user type (Distributer, SuperDistributor, Admin) ********/
        try{
            // The list of offered roles and the starting role code depend on the caller's type; if
            // the type is null or matches none, the spinner gets no adapter and the ids stay
            // empty, because the catch below swallows the exception.
            if(UserDetails.UserType.equals(UserType.Distributer)){
                requestToAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, SpinnerData.DistriRole);
                requestToAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                activationBinding.spRole.setAdapter(requestToAdapter);
                UserTypeId = "3";

            }else if(UserDetails.UserType.equals(UserType.Admin)){
                requestToAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, SpinnerData.Role);
                requestToAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                activationBinding.spRole.setAdapter(requestToAdapter);
                UserTypeId="2";

            }else if(UserDetails.UserType.equals(UserType.SupperDistributor)){
                requestToAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, SpinnerData.SuperDistriRole);
                requestToAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // No role code is set for this type here; the spinner listener sets "2" when an
                // item is selected.
                activationBinding.spRole.setAdapter(requestToAdapter);
            }
            if(UserDetails.UserType.equals(UserType.Distributer) || UserDetails.UserType.equals(UserType.SupperDistributor)){
                // Distributor types become the parent themselves, so their own user id is used;
                // any other type passes on its own parent id.
                parentId= String.valueOf(UserDetails.UserId);
            }else{
                parentId= String.valueOf(UserDetails.ParentId);
            }
            ownParentId=parentId;
        }catch (Exception ex){}

        // Requests the generated user name for the name field before any input is taken.
        activationPresenter.selectUser();
        activationBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activationPresenter.validateActivation();
            }
        });

        /**** Get UplineId From Dropdown List *******/
        activationBinding.selectUpline.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UplinePojo uplinePojo=(UplinePojo)parent.getItemAtPosition(position);
                // The picked upline becomes the parent, and its id also fills UId so the
                // mandatory-upline check passes; the role code is forced to "3" whatever the
                // spinner says.
                parentId=String.valueOf(uplinePojo.getUserID());
                UId=String.valueOf(uplinePojo.getUserID());
                UserTypeId="3";
            }
        });
        date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // monthOfYear is zero-based, as is GregorianCalendar's month, so it is passed
                // unchanged.
                Calendar newDate = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                if(isValidAge(year, monthOfYear, dayOfMonth)){
                    SimpleDateFormat format=new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                    activationBinding.txtDoB.setText(format.format(newDate.getTime()));
                    strDate=format.format(newDate.getTime());
                    activationBinding.txtDoB.setError(null);
                }else{
                    // Under-age picks clear both the shown text and strDate, so strDoB returns
                    // empty and any earlier valid date is discarded.
                    Toast.makeText(getApplicationContext(), "Your age should be more than " + 18 +"+ year(s)", Toast.LENGTH_SHORT).show();
                    activationBinding.txtDoB.setText("");
                    strDate="";
                }
            }
        };
        activationBinding.spRole.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if(UserDetails.UserType.equals(UserType.Admin)){
                    // RoleCode is indexed in parallel with the Admin role list, so position i maps
                    // to that role's code.
                    UserTypeId = SpinnerData.RoleCode[i];
                }else if(UserDetails.UserType.equals(UserType.Distributer)){
                    UserTypeId ="3";
                }else if(UserDetails.UserType.equals(UserType.SupperDistributor)){
                    UserTypeId="2";
                }
                // The Retailer check always indexes SpinnerData.Role by the selected position,
                // whichever list the spinner is showing.
                if(SpinnerData.Role[i].equals("Retailer")){
                    activationBinding.LayUpline.setVisibility(View.VISIBLE);
                    // Loads the upline suggestions; the results come back through uplineList.
                    activationPresenter.uplineList("3");
                    selectUplineFlag=true;
                }else{
                    activationBinding.LayUpline.setVisibility(View.GONE);
                    selectUplineFlag=false;
                    // An upline picked under the Retailer role is dropped with it.
                    parentId=ownParentId;
                    UId="";
                    activationBinding.selectUpline.setText("");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        activationBinding.txtDoB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on the date in myCalendar, which is taken when the activity is
                // created and not updated afterwards.
                new DatePickerDialog(UserActivationActivity.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        /******* Get Service List *********/
        serviceList=new ArrayList<>();
        activationBinding.checkMobileNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox toggles, so a code is added only when it becomes checked and
                // removed when unchecked; remove drops just the first match.
                if(activationBinding.checkMobileNew.isChecked()) serviceList.add("15"); else serviceList.remove("15");
            }
        });
        activationBinding.chkMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(activationBinding.chkMobile.isChecked()) serviceList.add("1"); else serviceList.remove("1");
            }
        });
        activationBinding.chkDth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(activationBinding.chkDth.isChecked()) serviceList.add("2"); else serviceList.remove("2");
            }
        });
        activationBinding.chkDatacard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(activationBinding.chkDatacard.isChecked()) serviceList.add("3"); else serviceList.remove("3");
            }
        });
        activationBinding.chkPostpaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(activationBinding.chkPostpaid.isChecked()) serviceList.add("4"); else serviceList.remove("4");
            }
        });

        activationBinding.checkInsurance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(activationBinding.checkInsurance.isChecked()) serviceList.add("16"); else serviceList.remove("16");
            }
        });
        activationBinding.chkElectricity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(activationBinding.chkElectricity.isChecked()) serviceList.add("14"); else serviceList.remove("14");
            }
        });


        /******** Service List End ========*/
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.i("Tagg"," onStart() gets called");
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        Log.i("Tagg"," onRestart() gets called");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i("Tagg"," onPause() gets called");
    }

    /**
     * The getters below give the presenter the current form values; most trim their text, but
     * ProprietorName, emailId and shopName return it as typed.
     */
    @Override
    public String ProprietorName() {
        return activationBinding.editProprietorName.getText().toString();
    }

    @Override
    public String emailId() {
        return activationBinding.editEmail.getText().toString();
    }

    @Override
    public String strDoB() {
        return strDate;
    }

    @Override
    public String shopName() {
        return activationBinding.editFirmName.getText().toString();
    }

    @Override
    public String Name() {
        return activationBinding.editName.getText().toString().trim();
    }

    @Override
    public String Address() {
        return activationBinding.editAddress.getText().toString().trim();
    }

    @Override
    public String MobileNo() {
        return activationBinding.editMobileNo.getText().toString().trim();
    }

    @Override
    public String Pin() {
        return activationBinding.editPin.getText().toString().trim();
    }

    /**
     * Always empty, so ActivateUser gets an empty PAN.
     */
    @Override
    public String PanNumber() {
        return "";
    }

    @Override
    public String serviceList() {
        return serviceList.toString();
    }

    @Override
    public String role() {
        // Returns the selected label, or null when the spinner has no adapter or no items.
        return (String) activationBinding.spRole.getSelectedItem();
    }

    @Override
    public void confirmClick() {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Please Confirm")
                .setCustomImage(R.mipmap.ic_launcher)
                .showCancelButton(true)
                .setCancelText("Cancel")
                .setContentText(String.format("Name: %s\nAddress: %s\nMobileNo: %s",Name(),Address(),MobileNo()))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // Reads every value at the moment of confirmation, so edits made while the
                        // dialog is open are included; the argument order must match
                        // ActivateUser's parameters.
                        activationPresenter.ActivateUser(UserTypeId,ProprietorName(),
                                shopName(),MobileNo(),Address(),emailId(),
                                PanNumber(),parentId,serviceList.toString(),Name(),strDoB(),
                                Pin());
                        sDialog.dismiss();
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void callActivationPresenter() {
        // With an upline required and none picked, an error is set on the upline field instead of
        // opening the dialog; in every other case the confirmation dialog is shown.
        if(selectUplineFlag){
            if(UId.equals("")){
                selectUplineError();
            }else{
                confirmClick();
            }
        }else{
            confirmClick();
        }
    }

    @Override
    public void selectroleError() {
        Toast.makeText(context,String.format(AllMessages.pleaseSelect,"Role"), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void uplineList(ArrayList<UplinePojo> data) {
        // The suggestions come from the UplinePojo list; the item click listener in onCreate casts
        // entries back to UplinePojo.
        UplineTextAdapter adapter = new UplineTextAdapter(this,R.layout.adapter_autocomplete_text,data);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activationBinding.selectUpline.setAdapter(adapter);
        // Suggestions appear after one typed character.
        activationBinding.selectUpline.setThreshold(1);
    }
    /**
     * Resets every input and the matching state after a successful activation.
     */
    private void clear(){
        activationBinding.editProprietorName.setText("");
        activationBinding.editName.setText("");
        activationBinding.editFirmName.setText("");
        activationBinding.editAddress.setText("");
        activationBinding.editMobileNo.setText("");
        activationBinding.editEmail.setText("");
        activationBinding.txtDoB.setText("");
        activationBinding.editPin.setText("");
        // Clearing the text leaves UId and parentId as they are; they are reset only through the
        // role listener.
        activationBinding.selectUpline.setText("");
        // Setting position 0 fires onItemSelected if the position changes. That resets UserTypeId,
        // the upline pick and the upline field's visibility for the first role.
        activationBinding.spRole.setSelection(0);
        activationBinding.chkMobile.setChecked(false);
        activationBinding.chkDatacard.setChecked(false);
        activationBinding.chkDth.setChecked(false);
        activationBinding.chkPostpaid.setChecked(false);
        activationBinding.chkElectricity.setChecked(false);
        activationBinding.checkMobileNew.setChecked(false);
        activationBinding.checkInsurance.setChecked(false);
        // setChecked does not fire the click listeners that maintain serviceList, so the list has
        // to be emptied here explicitly.
        serviceList.clear();
        // strDate is separate from the cleared text field and would otherwise still be sent.
        strDate="";
    }

    @Override
    public void successAlert(String msg) {
        // The next user's generated name is fetched, as clear() empties it; the success alert
        // shows over the progress dialog of that call.
        activationPresenter.selectUser();
        alert.successAlert(msg);
        clear();
    }

    @Override
    public void errorAlert(String msg) {
        alert.errorAlert(msg);
    }

    @Override
    public void showPDialog() {
        progressDialog.showPDialog();
    }

    @Override
    public void dismissPDialog() {
        progressDialog.dismissPDialog();
    }

    @Override
    public void getUserName(String name) {
        // Fills the name field; selectUser on the presenter is the call that leads to this result.
        activationBinding.editName.setText(name);
    }

    /**
     * Each field error method below sets an inline error on one view and moves focus to it so the
     * user sees which field failed.
     */
    @Override
    public void editProprietorNameError() {
        activationBinding.editProprietorName.setError(String.format(AllMessages.pleaseEnter,"Shop Name"));
        activationBinding.editProprietorName.requestFocus();

    }

    @Override
    public void editEmailIdError() {
        activationBinding.editEmail.setError(String.format(AllMessages.pleaseEnter,"Email Id"));
        activationBinding.editEmail.requestFocus();
    }

    @Override
    public void editDoBError() {
        activationBinding.txtDoB.setError(String.format(AllMessages.pleaseSelect,"Date"));
        activationBinding.txtDoB.requestFocus();
    }

    @Override
    public void editPanNumberError() {
        activationBinding.editPanNumber.setError(String.format(AllMessages.pleaseEnter,"Pan Number"));
        activationBinding.editPanNumber.requestFocus();
    }

    @Override
    public void editShopNameError() {
        activationBinding.editFirmName.setError(String.format(AllMessages.pleaseEnter,"Shop Name"));
        activationBinding.editFirmName.requestFocus();
    }

    @Override
    public void editNameError() {

    }

    @Override
    public void editAddressError() {
        activationBinding.editAddress.setError(String.format(AllMessages.pleaseEnter,"Address"));
        activationBinding.editAddress.requestFocus();
    }

    @Override
    public void editMobileNoError() {
        activationBinding.editMobileNo.setError(String.format(AllMessages.pleaseEnter,"Mobile No"));
        activationBinding.editMobileNo.requestFocus();
    }

    @Override
    public void editPinError() {
        activationBinding.editPin.setError(String.format(AllMessages.pleaseEnter,"Pin"));
        activationBinding.editPin.requestFocus();
    }

    @Override
    public void selectServiceError() {
        Toast.makeText(context,String.format(AllMessages.pleaseSelect,"Service"), Toast.LENGTH_SHORT).show();

    }


    @Override
    public void checkBoxError() {
        Toast.makeText(context,String.format(AllMessages.pleaseSelect,"Service"), Toast.LENGTH_SHORT).show();

    }

    /**
     * Used by callActivationPresenter when the Retailer role has no upline picked; marks the
     * upline field.
     */
    public void selectUplineError(){
        activationBinding.selectUpline.setError(String.format(AllMessages.pleaseSelect,"Upline"));
        activationBinding.selectUpline.requestFocus();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("Tagg"," onDestroy() gets called");
    }
    @Override
    protected void onResume() {
        super.onResume();
        Log.i("Tagg"," onResume() gets called");
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in onCreate, closes this screen; the call still goes on
        // to super.
        if(item.getItemId()== android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * A null address is false; anything else must match Android's built-in email pattern as a
     * whole.
     */
    boolean isValidEmail(String Email) {
        if(Email == null)
            return false;
        return Patterns.EMAIL_ADDRESS.matcher(Email).matches();
    }
    /**
     * The picked date is taken at midnight and compared with this moment minus 18 years; a birth
     * date on exactly that day passes, because that moment falls later that same day. A birth date
     * one day later fails.
     */
    private boolean isValidAge(int year, int month, int day) {
        GregorianCalendar date = new GregorianCalendar(year, month, day);
        Calendar minAdultAge = new GregorianCalendar();
        minAdultAge.add(Calendar.YEAR, -18);
        if (minAdultAge.before(date)) {
            return false;
        }
        return true;
    }

    private Calendar toCalendar(Date date){
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }
    /**
     * Counts whole years from the date to now: it takes the year difference and subtracts one if
     * this year's birthday has not yet come. For example, with years 30 apart and a birth month
     * after the current month, the result is 29.
     */
    private int getDiffYears(Date first) {
        Calendar a = toCalendar(first);
        Calendar b = new GregorianCalendar();
        b.add(Calendar.YEAR,0);
        int diff = b.get(Calendar.YEAR) - a.get(Calendar.YEAR);
        if (a.get(Calendar.MONTH) > b.get(Calendar.MONTH) ||
                (a.get(Calendar.MONTH) == b.get(Calendar.MONTH) && a.get(Calendar.DATE) > b.get(Calendar.DATE))) {
            diff--;
        }
        return diff;
    }
    /**
     * Parses "dd/MM/yyyy" in the default locale and accepts an age of 18 or more; text that cannot
     * be parsed is printed and gives false.
     */
    private boolean isValidAge(String dob){
       int diff=0;
        try{
            Date date=new SimpleDateFormat("dd/MM/yyyy").parse(dob);
             diff=getDiffYears(date);

        }catch (Exception ex){
            ex.printStackTrace();
            return false;
        }
        if(diff>=18){
            return true;
        }else{
            return false;
        }
    }
}
